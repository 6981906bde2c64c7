/*
 * Empty interface, declaring no methods, that WssChannel implements.
 */
package app.channel2;

public interface Transport {
}
