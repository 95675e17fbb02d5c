/*
 * Plugs into Retrofit so that every response body is decoded by GsonResponseBodyConverter, using
 * one shared Gson instance.
 */
package com.alpha.gather.business.network.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that reads every reply through GsonResponseBodyConverter (status checks, then Gson).
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default-configured Gson, so there are no custom type adapters or naming policies.
     */
    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for the full generic type, for example
        // BaseResponse<List<SimpleProfitItem>>, so nested element types survive decoding.
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
