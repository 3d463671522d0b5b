// Stand-in for a Google Pay (play-services-wallet, not served) task result,
// reached only by library bodies of merged classes; compile-only.
package Q5;

public class a_2 {
}
