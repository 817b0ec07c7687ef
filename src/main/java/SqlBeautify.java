/*
 * Formats SQL read from the file named by the first argument, or from standard input when there
 * are no arguments, and prints the result. With "-o" after the file name, it overwrites that file
 * instead.
 */
import blanco.commons.sql.format.BlancoSqlFormatter;
import blanco.commons.sql.format.BlancoSqlRule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * SqlBeautify.java - SQLを整形します。
 */
public class SqlBeautify {

    public static void main(final String[] args) throws Exception {
        boolean outputFile = false;
        String fileName = null;
        InputStreamReader inputStream = null;
        if (args.length < 1) {
            // 標準入力から読み込む
            inputStream = new InputStreamReader(System.in);
        } else {
            fileName = args[0];
            inputStream = new FileReader(fileName);

            // -o 指定時は元のファイルに書き込む
            for (int index = 1; index < args.length; index++) {
                // Matched case-insensitively and only after the file name, so the name itself is
                // never read as the flag.
                if ("-o".equalsIgnoreCase(args[index])) {
                    outputFile = true;
                }
            }
        }

        final BufferedReader reader = new BufferedReader(inputStream);
        final StringBuffer sb = new StringBuffer();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine drops line terminators, so each line is rejoined with "\n"; CRLF input is
            // written back with LF endings.
            sb.append(line + "\n");
        }
        reader.close();

        // EXECUTE FORMAT
        final BlancoSqlFormatter formatter = new BlancoSqlFormatter(new BlancoSqlRule());
        final String beautifiedSql = formatter.format(sb.toString());

        // Set only when a file name was given, so fileName is non-null here.
        if (outputFile) {
            // ファイルに出力
            final BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
            writer.write(beautifiedSql);
            writer.close();
        } else {
            // 標準出力
            System.out.println(beautifiedSql);
        }
    }

}
