package blanco.commons.sql.format;

/**
 * How SQL is laid out.
 */
public class BlancoSqlRule {
    /**
     * One level of indent: four spaces.
     */
    public String getIndentString() {
        // Each open parenthesis adds one copy, and AND or OR add one more.
        return "    ";
    }
}
