/*
 * Checks the exact source CDXpathGenerator writes for each page: a class named after the page plus
 * Xpath, in package com.cztffa.xpath.business, with one String constant per non-product row in
 * list order.
 */
package com.cyvelia.businessAutomationUtility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CDXpathGeneratorTest {
    @TempDir
    Path dir;

    @Test
    void writesAConstantPerNonProductRowWithSuffixesOnlyWithinAPage() throws Exception {
        Map<String, List<CDFieldData>> data = new LinkedHashMap<>();
        // submit and Submit upper-case to the same constant, so the second gets _1. The product
        // row takes no suffix, so //c gets _2. Static and dynamic rows are treated alike.
        data.put("Login", List.of(new CDFieldData("Login", "submit", "button", "//a", "static"),
                new CDFieldData("Login", "Submit", "button", "//b", "dynamic"),
                new CDFieldData("Login", "Gold", "product", "//p", "static"),
                new CDFieldData("Login", "submit", "button", "//c", "static")));
        data.put("Home", List.of(new CDFieldData("Home", "submit", "button", "//d", "static")));
        CDXpathGenerator.generateXpathFile(data, dir.toFile());

        assertEquals("package com.cztffa.xpath.business;\n\npublic class LoginXpath {\n"
                + "    public static final String SUBMIT = \"//a\";\n"
                + "    public static final String SUBMIT_1 = \"//b\";\n"
                + "    public static final String SUBMIT_2 = \"//c\";\n}\n",
                Files.readString(dir.resolve("LoginXpath.java")));
        // Home keeps its own count, so its submit gets no suffix even though Login used the name.
        assertEquals("package com.cztffa.xpath.business;\n\npublic class HomeXpath {\n"
                + "    public static final String SUBMIT = \"//d\";\n}\n",
                Files.readString(dir.resolve("HomeXpath.java")));
    }
}
