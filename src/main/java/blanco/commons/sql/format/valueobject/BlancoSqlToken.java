/*
 * Token pairing a type code with its text, both set through inherited setters.
 */
package blanco.commons.sql.format.valueobject;

public class BlancoSqlToken extends AbstractBlancoSqlToken {
    public BlancoSqlToken(final int argType, final String argString) {
        this.setType(argType);
        this.setString(argString);
    }
}
