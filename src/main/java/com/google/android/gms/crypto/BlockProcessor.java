package com.google.android.gms.crypto;

/**
 * Something that processes one block. StateProcessor implements it and works on the fields of
 * its CipherState in place.
 */
interface BlockProcessor {
    /**
     * Processes one block. What is read from and written to the two arrays is up to the
     * implementation.
     */
    void process(byte[] inputBlock, byte[] outputBlock);
}
