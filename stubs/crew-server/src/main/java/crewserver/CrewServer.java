// Stands in for the CrewMobile SOAP server, which can't be had here: a SOAP 1.1 server on the JDK's
// HTTP server, on loopback only, answering the operations the app calls from in-memory state.
package crewserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import crewserver.CrewOperations.Fault;
import crewserver.CrewOperations.Params;
import crewserver.CrewState.User;

/**
 * Takes POSTs on /CrewMobile and /FailOver (the paths the app appends to the server field).
 * The operation is the Body's first element; every call but ChangePasswordFor carries HTTP Basic
 * credentials, checked on each call as there is no session.
 *
 * <pre>
 * CrewServer server = CrewServer.start(0, CrewServer.DEFAULT_DATA_FILE);  // 0 = any free port
 * ... the app's server field: server.address(), protocol http:// ...
 * server.stop();      // the app now finds the server down
 * server.restart();   // same port, same state
 * </pre>
 */
public class CrewServer {

    /** The data file, relative to the project root. */
    public static final Path DEFAULT_DATA_FILE = Paths.get("stubs", "crew-server", "crew-data.xml");

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final CrewState state;
    private final CrewOperations operations;
    private int port;
    private HttpServer http;
    private ExecutorService executor;
    private boolean logging;

    private CrewServer(CrewState state) {
        this.state = state;
        this.operations = new CrewOperations(state);
    }

    /** Loads the data file and listens on 127.0.0.1:port (0 picks a free port). */
    public static CrewServer start(int port, Path dataFile) throws IOException {
        CrewServer server = new CrewServer(CrewState.load(dataFile));
        server.port = port;
        server.restart();
        return server;
    }

    /** Listens again, on the same port and with the state as it was, after stop(). */
    public synchronized void restart() throws IOException {
        if (http != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/CrewMobile", this::handle);
        server.createContext("/FailOver", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "crew-server");
            // A test that forgets stop() still ends.
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        http = server;
        port = server.getAddress().getPort();
    }

    /** Stops listening; the state stays for restart(). */
    public synchronized void stop() {
        if (http == null) {
            return;
        }
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public synchronized int port() {
        return port;
    }

    /** What goes in the app's server field (with protocol http://). */
    public String address() {
        return "127.0.0.1:" + port();
    }

    /** The primary service url the app ends up calling. */
    public String url() {
        return "http://" + address() + "/CrewMobile";
    }

    public CrewState state() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String op = "?";
        String login = null;
        int status;
        String body;
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                throw new Fault("soap:Client", "Only POST is served");
            }
            Element operation = operation(exchange.getRequestBody());
            op = CrewOperations.localName(operation);
            String[] credentials = credentials(exchange.getRequestHeaders().getFirst("Authorization"));
            login = credentials[0];
            String result;
            synchronized (state) {
                // ChangePasswordFor serves the expired-password screen after the app dropped the
                // stored credentials; it checks the ones in the request instead.
                User user = op.equals("ChangePasswordFor") ? null : operations.authenticate(credentials[0], credentials[1]);
                result = operations.call(op, new Params(operation), user);
            }
            String namespace = operation.getNamespaceURI() != null ? operation.getNamespaceURI() : "";
            status = 200;
            body = "<" + op + "Response xmlns=\"" + CrewOperations.escape(namespace) + "\">" + result + "</" + op + "Response>";
        } catch (Fault fault) {
            status = 500;
            body = fault(fault.code, fault.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = fault("soap:Server", e.toString());
        }
        if (logging) {
            System.out.println(op + " " + login + " -> " + status);
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        // One call per connection: a kept-alive connection the server has dropped makes the app's
        // next call fail now and then ("Connection reset").
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static String fault(String code, String message) {
        return "<soap:Fault><faultcode>" + CrewOperations.escape(code) + "</faultcode><faultstring>"
                + CrewOperations.escape(message) + "</faultstring></soap:Fault>";
    }

    /** The first element in the envelope's Body, namespaces matched by local name. */
    private static Element operation(InputStream in) {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Errors go to the client in the fault, not to the console.
            builder.setErrorHandler(new DefaultHandler());
            document = builder.parse(in);
        } catch (Exception e) {
            throw new Fault("soap:Client", "Not an XML request: " + e.getMessage());
        }
        Element body = firstElement(document.getDocumentElement(), "Body");
        Element operation = body == null ? null : firstElement(body, null);
        if (operation == null) {
            throw new Fault("soap:Client", "No operation in the SOAP Body");
        }
        return operation;
    }

    private static Element firstElement(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(CrewOperations.localName(n)))) {
                return (Element) n;
            }
        }
        return null;
    }

    /** {login, password} from "Basic base64(login:password)"; {null, null} without them. */
    private static String[] credentials(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return new String[2];
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return new String[2];
        }
        int colon = decoded.indexOf(':');
        return colon < 0 ? new String[] {decoded, ""} : new String[] {decoded.substring(0, colon), decoded.substring(colon + 1)};
    }

    /** Usage: CrewServer PORT [DATA_FILE]; binds 127.0.0.1 only and runs until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("Usage: java -cp target/crew-server crewserver.CrewServer PORT [DATA_FILE]");
            System.err.println("DATA_FILE defaults to " + DEFAULT_DATA_FILE + " (relative to the project root)");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_FILE;
        if (!Files.isRegularFile(dataFile)) {
            System.err.println("No data file " + dataFile.toAbsolutePath() + ": run from the project root or give its path");
            System.exit(2);
        }
        CrewServer server = start(port, dataFile);
        server.logging = true;
        System.out.println("crew-server listening on " + server.url() + " and /FailOver");
        System.out.println("In the app: server " + server.address() + ", protocol http://");
        for (User user : server.state.users.values()) {
            String note = user.locked ? " (locked)" : user.expired ? " (password expired)" : "";
            System.out.println("  user " + user.login + " / " + user.password + note);
        }
    }
}
