/*
 * Plain mutable pair of a token's type number and its text, with no validation, so a fresh
 * instance holds type 0 and null text.
 */
package blanco.commons.sql.format.valueobject;

/**
 * Holds a SQL token's type and text.
 */
public abstract class AbstractBlancoSqlToken {
    private int fType;
    private String fString;

    public void setType(final int argType) {
        fType = argType;
    }

    public int getType() {
        return fType;
    }

    public void setString(final String argString) {
        fString = argString;
    }

    public String getString() {
        return fString;
    }
}
