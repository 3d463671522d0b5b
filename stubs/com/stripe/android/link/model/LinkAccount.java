// Stand-in for a type of the Stripe Android SDK, named only by library bodies of merged classes;
// compile-only.
package com.stripe.android.link.model;

public class LinkAccount {

}
