// Stand-in for a dependency-injection provider of the Stripe Android SDK,
// reached only by library bodies of merged classes; compile-only.
package y7;

public interface a_2 {

}
