package com.dalribex.template.fragment;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.session.UserPrefs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** User 1001 logged in, as the login and the start screens leave the stored user data. */
final class LoggedIn {
    private LoggedIn() {
    }

    static void user1001(BackendServer server) throws Exception {
        UserPrefs.saveLoginInfo(JSON.parseObject(reply(server, "/customer/login", "mobile=13800000000&password=123456"),
                LoginedBean.class));
        UserPrefs.saveChannelClient(reply(server, "/version/channelClient", ""));
    }

    /** The stand-in's reply to a form post. */
    private static String reply(BackendServer server, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
