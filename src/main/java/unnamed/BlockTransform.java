/*
 * Declares a transform from an input byte block to an output block.
 */
package unnamed;

public interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
