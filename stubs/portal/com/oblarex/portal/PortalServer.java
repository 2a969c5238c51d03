/*
 * Stand-in for the studio's login-check portal (https://m.portal.example/channel/channelcheck), a
 * server that can't be had here. start() serves it on the loopback as the JVM's https proxy, with
 * a certificate for m.portal.example that the JVM's trust store then holds: that is the setting
 * that points BaseChannel's fixed URL at this machine. It checks the posted form: uid, session and
 * gameid given -> {"result":{"code":200,"uid":<uid>}}, else a reply with code 400.
 */
package com.oblarex.portal;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class PortalServer {

    public static final String HOST = "m.portal.example";
    private static final String PASSWORD = "portal";

    private static MockWebServer sServer;

    /**
     * Starts the portal once per JVM, before the first OkHttpHelper builds its client.
     */
    public static synchronized MockWebServer start() throws Exception {
        if (sServer != null) {
            return sServer;
        }
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry(HOST, certificate.certificate());
        File file = File.createTempFile("portal", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, PASSWORD.toCharArray());
        }
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate).build();
        sServer = new MockWebServer();
        sServer.useHttps(serverCertificates.sslSocketFactory(), true);
        sServer.setDispatcher(new PortalDispatcher());
        sServer.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("https.proxyHost", sServer.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(sServer.getPort()));
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return sServer;
    }

    /**
     * Opens the tunnel that a CONNECT asks for, then answers the portal's requests with check().
     */
    public static class PortalDispatcher extends Dispatcher {

        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            if ("CONNECT".equals(request.getMethod())) {
                return peek();
            }
            return check(form(request.getBody().readUtf8()));
        }

        protected MockResponse check(Map<String, String> form) {
            JsonObject result = new JsonObject();
            if (given(form, "uid") && given(form, "session") && given(form, "gameid")) {
                result.addProperty("code", 200);
                result.addProperty("uid", form.get("uid"));
            } else {
                result.addProperty("code", 400);
                result.addProperty("msg", "uid, session and gameid are needed");
            }
            JsonObject reply = new JsonObject();
            reply.add("result", result);
            return new MockResponse().setBody(reply.toString());
        }

        private static boolean given(Map<String, String> form, String key) {
            return form.get(key) != null && !form.get(key).isEmpty();
        }

        private static Map<String, String> form(String body) {
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return form;
        }
    }
}
