/*
 * Holds shared static state: a cached user starting null and an empty URL string.
 */
package sore.com.scoreshop.util;

import sore.com.scoreshop.net.response.User;

public class Const {

    public static User user = null;

    public static String url_temp = "";

}
