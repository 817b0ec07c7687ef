/*
 * Runs SqlBeautify on a temporary SQL file twice. The first run captures standard output by
 * swapping System.out and restoring it, and the second run uses -o. Both times it checks for the
 * same result: clauses on new lines, the nested SELECT indented and the quoted 'or' left as it
 * was.
 */
import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.junit.Test;

/**
 * SqlBeautify formats a file to standard output, and with -o into the file.
 */
public class SqlBeautifyTest {
    @Test
    public void formatsFile() throws Exception {
        final Path file = Files.createTempFile("sql", ".sql");
        Files.write(file, "select 'or' -- c\nfrom t where a in (select b from u) or f(a);".getBytes());
        final String sql = "SELECT 'or' -- c\nFROM t\nWHERE a IN (\n    SELECT b\n    FROM u)\n    OR f(a);";
        final PrintStream out = System.out;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        SqlBeautify.main(new String[] {file.toString()});
        System.setOut(out);
        assertEquals(sql, buffer.toString().trim());
        SqlBeautify.main(new String[] {file.toString(), "-o"});
        // The file held the unformatted input, so this equality shows that -o rewrote it.
        assertEquals(sql, new String(Files.readAllBytes(file)));
        Files.delete(file);
    }
}
