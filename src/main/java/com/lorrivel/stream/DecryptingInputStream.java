/*
 * Decrypts a wrapped stream in 8-byte blocks, running a keyed round loop over two 32-bit halves of
 * each block. ensureBlock always reads one byte ahead, so it knows when the current block is the
 * last one and can cut that block short by the padding count in its final byte. read,
 * read(byte[]), available and skip all go through ensureBlock and then consume block from position
 * up to blockLimit. Mode 3 chains each block to the previous ciphertext through iv. The counter
 * fields let only a leading share of each run of blocks be decrypted.
 */
package com.lorrivel.stream;

import crypto.CipherMath;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decrypts the wrapped stream in 8-byte blocks; the last byte of the final
 * block holds the number of padding bytes.
 */
public class DecryptingInputStream extends FilterInputStream {
   /**
    * Integer.MAX_VALUE means no lookahead byte has been read yet; otherwise this holds the first
    * byte of the next block, or -1 at end of stream.
    */
   private int nextByte = Integer.MAX_VALUE;
   /**
    * The four key words are set once by loadKeys; keyWord3 and keyWord2 feed the update of the
    * right half, keyWord1 and keyWord4 the left.
    */
   private int keyWord1;
   private int keyWord4;
   private int keyWord3;
   private int keyWord2;
   /**
    * 1-based place within the current run of chainLength blocks; a block is decrypted only while
    * this is at most counterLimit.
    */
   private int blockCounter;
   private byte[] block;
   private byte[] iv;
   private byte[] savedBlock;
   /**
    * Both start at 8, so the block counts as fully consumed and the first read fetches a new one.
    */
   private int position;
   private int blockLimit;
   /**
    * Clamped to the range 5 to 16 in the constructor.
    */
   private int rounds;
   private int mode;
   private final int counterLimit;
   private final int chainLength;
   /**
    * A double cast to short is narrowed to int and then to short, so a product above 32767 wraps
    * to a negative value.
    */
   private static final short DELTA = (short)(Math.pow(2, 15) * (Math.sqrt(5) - 1));

   /**
    * A nonzero modifier takes the low word as keyWord1 and the high word as keyWord2, with
    * keyWord4 and keyWord3 as the product and XOR of keyWord1 with the modifier: low word 3 and
    * modifier 5 give 15 and 6.
    */
   private void loadKeys(long key, int keyModifier) {
      if (keyModifier == 0) {
         this.loadKeysLong(key);
      } else {
         this.keyWord1 = (int)key;
         this.keyWord4 = this.keyWord1 * keyModifier;
         this.keyWord3 = keyModifier ^ this.keyWord1;
         this.keyWord2 = (int)(key >> 32);
      }
   }

   /**
    * Derives all four words from one key; the arithmetic shift keeps the key's sign, and keyWord4
    * takes the upper 32 bits of a long product.
    */
   private void loadKeysLong(long key) {
      this.keyWord1 = (int)key;
      long shifted = key >> 3;
      this.keyWord4 = (int)(DELTA * shifted >> 32);
      this.keyWord3 = (int)(key >> 32);
      this.keyWord2 = (int)(shifted + DELTA);
   }

   /**
    * Masking with 255 keeps data bytes in 0 to 255, so -1 can only mean end of stream.
    */
   public int read() throws IOException {
      this.ensureBlock();
      return this.position < this.blockLimit ? this.block[this.position++] & 255 : -1;
   }

   /**
    * Equal counterLimit and chainLength mean every block is decrypted.
    */
   public DecryptingInputStream(InputStream stream, int[] key, int keyModifier, byte[] initialIv, int rounds, int mode) {
      this(stream, key, keyModifier, initialIv, rounds, mode, 100, 100);
   }

   /**
    * key must hold at least two ints, with key[0] as the high half; initialIv is read only in mode
    * 3, and only its first 8 bytes.
    */
   public DecryptingInputStream(InputStream stream, int[] key, int keyModifier, byte[] initialIv, int rounds, int mode, int counterLimit, int chainLength) {
      super(new BufferedInputStream(stream, 4096));
      this.blockCounter = 1;
      this.block = new byte[8];
      this.iv = new byte[8];
      this.savedBlock = new byte[8];
      this.position = 8;
      this.blockLimit = 8;
      this.rounds = Math.min(Math.max(rounds, 5), 16);
      this.mode = mode;
      if (mode == 3) {
         System.arraycopy(initialIv, 0, this.iv, 0, 8);
      }

      // Masking stops sign extension: key[1] = -1 becomes 0x00000000FFFFFFFF rather than filling
      // the high word with ones.
      long combinedKey = (key[0] & 0xFFFFFFFFL) << 32 | key[1] & 0xFFFFFFFFL;
      this.loadKeys(combinedKey, keyModifier);
      this.counterLimit = counterLimit;
      this.chainLength = chainLength;
   }

   /**
    * Copies one byte at a time and may cross block boundaries; with offset 2, length 5 and the
    * data ending at index 4, it returns 5 - (7 - 4) = 2; length 0 returns 0.
    */
   public int read(byte[] buffer, int offset, int length) throws IOException {
      int end = offset + length;

      for(int index = offset; index < end; ++index) {
         this.ensureBlock();
         if (this.position >= this.blockLimit) {
            return index == offset ? -1 : length - (end - index);
         }

         buffer[index] = this.block[this.position++];
      }

      return length;
   }

   private int ensureBlock() throws IOException {
      if (this.nextByte == Integer.MAX_VALUE) {
         this.nextByte = this.in.read();
      }

      if (this.position == 8) {
         this.block[0] = (byte)this.nextByte;
         // A new block is needed but the lookahead hit end of stream.
         if (this.nextByte < 0) {
            throw new IllegalStateException("unexpected block size");
         }

         int filled = 1;

         // InputStream.read may return fewer bytes than asked for, so this loops until 8 bytes
         // arrive or the stream stops.
         do {
            int count = this.in.read(this.block, filled, 8 - filled);
            if (count <= 0) {
               break;
            }

            filled += count;
         } while(filled < 8);

         // A stream whose length is not a multiple of 8 fails here.
         if (filled < 8) {
            throw new IllegalStateException("unexpected block size");
         }

         // Only the first counterLimit blocks of every chainLength blocks are decrypted.
         if (this.counterLimit == this.chainLength) {
            this.decryptBlock();
         } else {
            // With counterLimit 2 and chainLength 4, blocks 1 and 2 are decrypted, 3 and 4 pass
            // through unchanged, and the fifth starts over at 1.
            if (this.blockCounter <= this.counterLimit) {
               this.decryptBlock();
            }

            this.advanceCounter();
         }

         this.position = 0;
         // Lookahead runs after decryption, so the padding count comes from the decrypted final
         // byte: a last byte of 3 leaves blockLimit at 5.
         this.nextByte = this.in.read();
         this.blockLimit = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
      }

      return this.blockLimit;
   }

   private void advanceCounter() {
      if (this.blockCounter < this.chainLength) {
         ++this.blockCounter;
      } else {
         this.blockCounter = 1;
      }

   }

   /**
    * In mode 3, savedBlock keeps the ciphertext because block is overwritten in place, and it
    * becomes the next iv.
    */
   private void decryptBlock() {
      // Mode 3 chains blocks: each decrypted block is XORed with the previous ciphertext block.
      if (this.mode == 3) {
         System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
      }

      // Packs big-endian; the masks drop the sign extension of each byte.
      int left = (this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
      int right = (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);

      // Each round updates right from left, then left from the new right, adding a per-round term
      // from CipherMath.roundTerm.
      for(int round = 0; round < this.rounds; ++round) {
         right -= (left << 4) + this.keyWord3 ^ (left >>> 5) + this.keyWord2 ^ CipherMath.roundTerm(this.rounds, round, DELTA, left);
         left -= (right << 4) + this.keyWord1 ^ (right >>> 5) + this.keyWord4 ^ CipherMath.roundTerm(this.rounds, round, DELTA, right);
      }

      this.block[0] = (byte)(left >> 24);
      this.block[1] = (byte)(left >> 16);
      this.block[2] = (byte)(left >> 8);
      this.block[3] = (byte)left;
      this.block[4] = (byte)(right >> 24);
      this.block[5] = (byte)(right >> 16);
      this.block[6] = (byte)(right >> 8);
      this.block[7] = (byte)right;
      if (this.mode == 3) {
         this.xorIv();
         System.arraycopy(this.savedBlock, 0, this.iv, 0, this.savedBlock.length);
      }

   }

   private void xorIv() {
      for(int index = 0; index < 8; ++index) {
         this.block[index] ^= this.iv[index];
      }

   }

   /**
    * Can block while fetching, and counts only the bytes left in the current block.
    */
   public int available() throws IOException {
      this.ensureBlock();
      return this.blockLimit - this.position;
   }

   public boolean markSupported() {
      return false;
   }

   /**
    * Goes through read, so skipped blocks are still decrypted and the chaining state advances;
    * stops early at end of stream.
    */
   public long skip(long count) throws IOException {
      long skipped;
      for(skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
      }

      return skipped;
   }
}
