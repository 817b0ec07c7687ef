/*
 * Reformats SQL: a regex splits it into tokens, whitespace is dropped, and each other token
 * follows a line break with indent, a space or nothing, chosen from it and the previous token.
 * Open parentheses set the indent depth, and keywords are upper-cased.
 */
package blanco.commons.sql.format;

import blanco.commons.sql.format.valueobject.BlancoSqlToken;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits SQL into tokens and lays them out under a BlancoSqlRule.
 */
public class BlancoSqlFormatter {
    /** Token types: TOKEN's groups (space, comment, word or literal, symbol). */
    private static final int SPACE = 1, NAME = 3;

    /**
     * The last alternative matches any single character, so every character lands in some group; a
     * doubled quote stays inside a literal.
     */
    private static final Pattern TOKEN = Pattern.compile("(?sU)(\\s+)|(--[^\\n]*|/\\*.*?\\*/)"
        + "|('(?:''|[^'])*'|\"[^\"]*\"|[\\w.:@$]+)|([<>!]=|<>|\\|\\||.)");

    /** Words that start a line, then all keywords. */
    private static final String CLAUSES = " SELECT FROM WHERE GROUP ORDER HAVING UNION INSERT VALUES UPDATE SET"
        + " DELETE LEFT RIGHT INNER FULL CROSS OUTER JOIN ", KEYWORDS = CLAUSES + "BY ALL INTO ON AND OR NOT IN"
        + " IS NULL AS DISTINCT LIKE BETWEEN EXISTS ASC DESC CASE WHEN THEN ELSE END ";

    private final BlancoSqlRule fRule;

    public BlancoSqlFormatter(final BlancoSqlRule argRule) {
        fRule = argRule;
    }

    public String format(final String argSql) {
        final StringBuilder result = new StringBuilder();
        final Matcher matcher = TOKEN.matcher(argSql);
        BlancoSqlToken prev = new BlancoSqlToken(SPACE, "");
        int depth = 0;
        while (matcher.find()) {
            int type = SPACE;
            while (matcher.group(type) == null) {
                type++;
            }
            if (type == SPACE) {
                continue;
            }
            final BlancoSqlToken token = new BlancoSqlToken(type, matcher.group());
            final String text = token.getString(), last = prev.getString();
            final boolean andOr = isIn(" AND OR ", token);
            // A line comment forces a break so the next token isn't swallowed by it; clause words
            // break only after non-clause words, which keeps LEFT OUTER JOIN together.
            if (last.startsWith("--") || andOr || isIn(CLAUSES, token) && !isIn(CLAUSES, prev)) {
                result.append('\n');
                // AND and OR go one level deeper
                for (int index = andOr ? -1 : 0; index < depth; index++) {
                    result.append(fRule.getIndentString());
                }
            } else if (!(last.equals("(") || "),;".contains(text) || prev.getType() == NAME
                && (last.endsWith(".") || text.equals("(") && !isIn(KEYWORDS, prev)))) {
                // No space goes after "(", before ")", "," or ";", after a word ending in a dot,
                // or between a non-keyword word and "(": so f(a) stays joined, while IN ( does
                // not.
                result.append(' ');
            }
            // Locale.ROOT avoids locale-specific case mapping; literals and comments never equal a
            // keyword, so they keep their case.
            result.append(isIn(KEYWORDS, token) ? text.toUpperCase(Locale.ROOT) : text);
            depth += text.equals("(") ? 1 : text.equals(")") ? -1 : 0;
            prev = token;
        }
        return result.toString().trim();
    }

    private static boolean isIn(final String argWords, final BlancoSqlToken argToken) {
        // Space padding matches whole words only: OR is found in " AND OR ", but ORDER is not.
        return argWords.contains(" " + argToken.getString().toUpperCase(Locale.ROOT) + " ");
    }
}
