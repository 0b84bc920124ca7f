/*
 * Defines a set of distinct instances of a Bouncy Castle cipher-parameter type, used to tag key
 * parameter objects with an algorithm. The class has no fields and does not override equals, so
 * instances differ only by identity. Code that checks an algorithm must compare against these
 * shared constants; a separately created instance never matches them.
 */
package crypto.keys;

import org.bouncycastle.crypto.CipherParameters;

public final class KeyAlgorithm
    implements CipherParameters
{
    public static final KeyAlgorithm singletonC = new KeyAlgorithm();
    public static final KeyAlgorithm singletonD = new KeyAlgorithm();
    public static final KeyAlgorithm singletonQ = new KeyAlgorithm();
    public static final KeyAlgorithm singletonX = new KeyAlgorithm();
    public static final KeyAlgorithm singletonY = new KeyAlgorithm();
    public static final KeyAlgorithm singletonXUpper = new KeyAlgorithm();
    public static final KeyAlgorithm singletonYUpper = new KeyAlgorithm();
    public static final KeyAlgorithm singletonZ = new KeyAlgorithm();

    public static final KeyAlgorithm singletonA1 = new KeyAlgorithm();
    public static final KeyAlgorithm singletonB1 = new KeyAlgorithm();
    public static final KeyAlgorithm singletonC1 = new KeyAlgorithm();
    public static final KeyAlgorithm singletonD1 = new KeyAlgorithm();

}
