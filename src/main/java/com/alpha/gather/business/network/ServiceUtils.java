/*
 * Hands out Retrofit-backed implementations of the app's API interfaces from one shared static
 * Retrofit instance taken from RetrofitUtils. Both static fields are set when the class is first
 * initialized, in declaration order, so the SSL context is built before the Retrofit instance is
 * fetched. Each getter calls retrofit.create, which returns a new proxy implementing the requested
 * service interface on every call.
 */
package com.alpha.gather.business.network;

import android.content.Context;

import com.alpha.gather.business.App;
import com.alpha.gather.business.network.api.ClerkService;
import com.alpha.gather.business.network.api.FileService;
import com.alpha.gather.business.network.api.MemberService;
import com.alpha.gather.business.network.api.MerchantService;
import com.alpha.gather.business.network.api.PasswordService;
import com.alpha.gather.business.network.api.PayService;
import com.alpha.gather.business.network.api.UserService;
import com.alpha.gather.business.network.util.RetrofitUtils;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

import retrofit2.Retrofit;

public class ServiceUtils {

    /**
     * Built once during class initialization; it stays null if TLS setup throws, because
     * getSSLContext catches the error instead of letting class loading fail.
     */
    private static SSLContext sslContext = getSSLContext(App.getContext());
    static Retrofit retrofit = RetrofitUtils.getRetrofit();

    public static UserService getUserService() {
        return retrofit.create(UserService.class);
    }

    public static PayService getPayService() {

        return retrofit.create(PayService.class);
    }

    public static MerchantService getMerchantService() {

        return retrofit.create(MerchantService.class);
    }

    public static MemberService getMemberService() {

        return retrofit.create(MemberService.class);
    }

    public static FileService getFileService() {
        return retrofit.create(FileService.class);
    }

    public static ClerkService getClerkService() {
        return retrofit.create(ClerkService.class);
    }

    public static PasswordService getPasswordService() {
        return retrofit.create(PasswordService.class);
    }

    private static SSLContext getSSLContext(Context context) {
        SSLContext sSLContext = null;
        try {
            // Asks for a context for the TLS protocol; a NoSuchAlgorithmException here or a
            // KeyManagementException from init both end in the catch below.
            sSLContext = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sSLContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
        return sSLContext;
    }
}
