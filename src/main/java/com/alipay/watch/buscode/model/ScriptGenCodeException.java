/*
 * Checked exception type with no fields or constructors of its own.
 */
package com.alipay.watch.buscode.model;

public class ScriptGenCodeException extends Exception {

}
