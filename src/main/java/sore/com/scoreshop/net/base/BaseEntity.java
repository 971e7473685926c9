/*
 * Envelope for every server reply: a code string, a message and a payload of type T, read through
 * getters only.
 */
package sore.com.scoreshop.net.base;

/**
 * code "0" 成功, "1" 错误 (message), "3" 需要重新登录
 */
public class BaseEntity<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
