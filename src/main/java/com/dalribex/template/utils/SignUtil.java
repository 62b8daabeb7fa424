/*
 * Builds a request signature: the URL parameter values are joined in key order, prefixed with a
 * fixed key string and the URL's last path segment, and hashed with MD5 into uppercase hex.
 */
package com.dalribex.template.utils;

import commonlibrary.volley.RequestMap;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:签名工具
 */

public class SignUtil {

    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    public static String signRequest(String url, RequestMap request) {
        ConcurrentHashMap<String, String> params = request.getUrlParams();
        // TreeMap sorts keys in natural string order, so values join in that order whatever the
        // insertion order; keys are not part of the signed text. For example {b=2, a=1} gives
        // "12".
        TreeMap<String, String> t = new TreeMap<>(params);
        Set<Map.Entry<String, String>> kv = t.entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : kv) {
            sb.append(e.getValue());
        }
        // The part after the last '/' is used: ".../api/login" gives "login"; a URL with no '/' is
        // used whole.
        return md5("YOUR_APP_KEY" + url.substring(url.lastIndexOf("/") + 1) + sb.toString());
    }



    public static String md5(final String s) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null input, or a failure, returns null; the string becomes bytes in the platform
            // default charset.
            if(s!=null)
            {
                byte[] b = digest.digest(s.getBytes());
                return toHex(b).toUpperCase();
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static String toHex(byte[] buffer)
    {
        StringBuffer sb  = new StringBuffer();
        for(int i = 0; i < buffer.length; i++)
        {
            sb.append(byteToHex(buffer[i]));
        }
        return sb.toString();
    }

    private static String byteToHex(byte normalByte)
    {
        int ret = normalByte;
        if(ret < 0)
        {
            ret += 256;
        }
        // Negative bytes are first shifted into 0..255, then split into high and low nibble: byte
        // -1 becomes 255, giving "ff".
        int m = ret / 16;
        int n = ret % 16;
        return HEX_DIGITS[m] + HEX_DIGITS[n];
    }

}
