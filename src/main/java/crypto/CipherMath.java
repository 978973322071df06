package crypto;

/** Arithmetic shared by the block ciphers. */
public final class CipherMath {
   private CipherMath() {
   }

   /**
    * The round term of a TEA-family decipher: the value plus the running sum of that round. The
    * decipher starts from rounds * delta and takes one delta away after each round.
    */
   public static int roundTerm(int rounds, int round, int delta, int value) {
      return value + (rounds - round) * delta;
   }
}
