/*
 * Empty abstract base for Producer implementations that adds no members.
 */
package app.pixels;

public abstract class AbstractProducer implements Producer {
}
