/*
 * Turns a Retrofit response body into a typed object after checking the "status" field of its
 * JSON. The body is read once into a string. That string is parsed as a JSONObject to get status
 * and message, then read again by Gson's TypeAdapter through a new reader over the same text. Some
 * status codes show the server message through the application context and stop conversion with an
 * exception, and some of them also start a login.
 */
package com.alpha.gather.business.network.factory;

import com.alpha.gather.business.App;
import com.alpha.gather.business.exception.Exception407;
import com.alpha.gather.business.exception.TimeoutException;
import com.alpha.gather.business.exception.TokenInvalidException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Supplies the JsonReader settings used when the adapter reads the buffered body.
     */
    private final Gson gson;
    /**
     * Does the actual mapping from JSON to T once the status checks pass.
     */
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value)
            throws IOException {
        try{
            // string() drains the body stream, so everything after this works from bodyContent
            // instead of reading value again.
            String bodyContent = value.string();
            JSONObject json = null;
            try{
                json = new JSONObject(bodyContent);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            MediaType contentType = value.contentType();
            // Uses the charset from the Content-Type header, falling back to UTF-8 when the header
            // or its charset parameter is absent.
            Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
            // Rebuilds a stream over the already-read text, because the original body can no
            // longer be read.
            ByteArrayInputStream bis = new ByteArrayInputStream(bodyContent.getBytes());
            JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(bis, charset));
            // optInt gives 0 and optString gives an empty string when a key is missing, so a body
            // without "status" reaches the adapter unchanged.
            int status = json.optInt("status");
            String message = json.optString("message");
            // 403 and 406 both start a login and throw TokenInvalidException. 405 and 500 throw
            // TimeoutException, 407 throws Exception407, and each shows the message first. Any
            // other status, for example 200, falls through.
            if(status == 403){
                value.close();
                App.getContext().login();
                App.getContext().showMessage(message);
                throw new TokenInvalidException(message);
            } else if(status == 405){
                value.close();
                App.getContext().showMessage(message);
                throw new TimeoutException(message);
            } else if(status == 406){
                value.close();
                App.getContext().login();
                App.getContext().showMessage(message);
                throw new TokenInvalidException(message);
            } else if(status == 407){
                App.getContext().showMessage(message);
                value.close();
                throw new Exception407(message);
            } else if(status == 500){
                value.close();
                App.getContext().showMessage(message);
                throw new TimeoutException(message);
            }
            System.out.println(bodyContent);
            // The adapter reads the whole JSON, envelope included, into T.
            return adapter.read(jsonReader);
        }finally {
            // Closes the body on every path, including the exception branches above.
            value.close();
        }
    }
}
