#!/usr/bin/env bash
# Does for Maven what the Android build would: puts the classes of every AAR on the class path,
# merges the libraries' manifests into the app's, and compiles the app's and the libraries'
# resources in one aapt run (R for the app and for each library package, plus the resource APK
# Robolectric loads). Run from the project root by the pom (generate-sources).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # unpack <aar> <class output dir>
    local d="$T/aar-x/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2"; done
    echo "$d"
}

res=() manifests=()
for aar in "$T"/aar/main/*.aar; do
    d=$(unpack "$aar" "$T/classes")
    [ -d "$d/res" ] && res+=(-S "$d/res")
    manifests+=("$d/AndroidManifest.xml")
done
for aar in "$T"/aar/test/*.aar; do
    unpack "$aar" "$T/test-classes" > /dev/null
done

python3 - "$T/AndroidManifest.xml" src/main/AndroidManifest.xml "${manifests[@]}" <<'PY'
import sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
out, app_manifest, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
tree = ET.parse(app_manifest)
root, package = tree.getroot(), tree.getroot().get('package')
app = root.find('application')
names = {e.get(A + 'name') for e in root.iter() if e.get(A + 'name')}
pkgs = []
for lib in libs:
    lroot = ET.parse(lib).getroot()
    pkgs.append(lroot.get('package'))
    lapp = lroot.find('application')
    parts = [(root, e) for e in lroot.findall('uses-permission')]
    parts += [(app, e) for e in (lapp if lapp is not None else [])]
    for parent, e in parts:
        if e.get(A + 'name') in names:
            continue
        for el in e.iter():
            for k in [k for k in el.attrib if k.startswith('{http://schemas.android.com/tools}')]:
                del el.attrib[k]
            for k, v in el.attrib.items():
                el.set(k, v.replace('${applicationId}', package))
        names.add(e.get(A + 'name'))
        parent.append(e)
tree.write(out, encoding='utf-8', xml_declaration=True)
open(out + '.packages', 'w').write(':'.join(sorted(set(pkgs))))
PY

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$T/AndroidManifest.xml" -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(cat "$T/AndroidManifest.xml.packages")"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norvirel.crewMobile
PROPS
