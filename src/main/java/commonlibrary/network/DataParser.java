/*
 * Converts a raw response string into a typed result object.
 */
package commonlibrary.network;

public interface DataParser<Data> {
    Data parserData(String data);
}
