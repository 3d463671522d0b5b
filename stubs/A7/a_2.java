// Stand-in for an obfuscated library internal (a provider handed to the Stripe SDK's address
// screen; no served package has it under any name), reached only by library bodies of merged
// classes; compile-only.
package A7;

public class a_2 {
}
