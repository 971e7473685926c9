/*
 * Declares no fields or methods, so an instance carries no data.
 */
package sore.com.scoreshop.net.response;

public class PaiMing {
}
