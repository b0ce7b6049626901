// Replacement for org.openestate.io.idx.IdxFormat, written from the callers in this project.
package org.openestate.io.idx;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.CsvFormat;

/**
 * The IDX 3.01 format: fields separated by '#', no quotes, lines ending in CR LF, ISO-8859-1.
 */
public class IdxFormat extends CsvFormat<IdxParser, IdxPrinter> {

    public IdxFormat() {
        super(CSVFormat.DEFAULT.builder()
                .setDelimiter('#')
                .setQuote(null)
                .setRecordSeparator("\r\n")
                .setIgnoreEmptyLines(true)
                .build());
    }

    @Override
    public Charset getEncoding() {
        return StandardCharsets.ISO_8859_1;
    }

    @Override
    protected IdxParser newParser(CSVParser parser) {
        return new IdxParser(parser);
    }

    @Override
    protected IdxPrinter newPrinter(CSVPrinter printer) {
        return new IdxPrinter(printer);
    }

    /**
     * Returns the ISO 3166-1 alpha-2 code of a country given in IDX (alpha-2 or alpha-3).
     *
     * @param country country code
     * @return alpha-2 code, or null if unknown
     */
    public static String getCountryCode(String country) {
        country = StringUtils.trimToNull(country);
        if (country == null) return null;
        country = country.toUpperCase(Locale.ENGLISH);
        if (country.length() == 2) return country;
        for (String iso2 : Locale.getISOCountries()) {
            if (new Locale("", iso2).getISO3Country().equals(country)) return iso2;
        }
        return null;
    }
}
