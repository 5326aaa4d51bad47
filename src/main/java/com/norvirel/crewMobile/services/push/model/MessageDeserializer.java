/*
 * Builds a BasePushMessage from a Gson JSON tree by reading the fields of its nested data object.
 * The type field is required, while userLogin, body and id are copied only when present.
 */
package com.norvirel.crewMobile.services.push.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class MessageDeserializer implements JsonDeserializer<BasePushMessage> {

    @Override
    public BasePushMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        BasePushMessage message = new BasePushMessage();

        JsonObject jsonObject = json.getAsJsonObject();

        JsonObject dataObject = jsonObject.getAsJsonObject("data");

        // A missing type, or a name that matches no MessageType constant, throws, so the whole
        // message fails to deserialize.
        message.type = MessageType.valueOf(dataObject.get("type").getAsString());

        JsonElement userLoginElement = dataObject.get("userLogin");
        if (userLoginElement != null)
            message.userLogin = userLoginElement.getAsString();

        JsonElement bodyElement = dataObject.get("body");
        if (bodyElement != null)
            message.body = bodyElement.getAsString();

        JsonElement idElement = dataObject.get("id");
        if (idElement != null)
            message.id = idElement.getAsInt();

        return message;
    }
}
