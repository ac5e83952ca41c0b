/*
 * Checks that CDProductXpathGenerator gathers the product-type rows of every page into one Product
 * enum. Each constant holds its display name and xpath, and the enum has a lookup by name. Both
 * tests also check that the written source compiles, with or without product rows.
 */
package com.cyvelia.businessAutomationUtility;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CDProductXpathGeneratorTest {
    @TempDir
    Path dir;

    @Test
    void collectsProductRowsOfAllPagesWithSeparatorsAndLookups() throws Exception {
        // LinkedHashMap fixes the page order, so the expected constant order, Login's before
        // Home's, is deterministic.
        Map<String, List<CDFieldData>> data = new LinkedHashMap<>();
        data.put("Login", List.of(new CDFieldData("Login", "Gold Card", "product", "//g", "static"),
                new CDFieldData("Login", "user", "textbox", "//u", "static")));
        data.put("Home", List.of(new CDFieldData("Home", "Silver", "product", "//s", "static")));
        CDProductXpathGenerator.generateProductXpathFile(data, dir.toFile());

        String product = Files.readString(dir.resolve("Product.java"));
        // Constants are separated by commas and the last ends with a semicolon; Gold Card becomes
        // GOLD_CARD.
        assertTrue(product.contains("  GOLD_CARD(\"Gold Card\",\n      \"//g\"),\n  SILVER(\"Silver\",\n      \"//s\");\n\n"));
        // The lookup compares names ignoring case in an if/else-if chain and returns null when
        // nothing matches.
        assertTrue(product.contains("      if (name.equalsIgnoreCase(\"Gold Card\")) {\n      return GOLD_CARD;}\n"
                + "      else if (name.equalsIgnoreCase(\"Silver\")) {\n      return SILVER;}\n      return null;"));
        // The textbox row user must not become a constant.
        assertFalse(product.contains("USER"));
        assertTrue(CDFileGeneratorUtilityTest.compiles(dir.resolve("classes"), dir.toFile()));
    }

    @Test
    void anEnumWithoutProductRowsStillCompiles() throws Exception {
        // With no product rows the enum has no constants, and its source must still compile.
        CDProductXpathGenerator.generateProductXpathFile(
                Map.of("Login", List.of(new CDFieldData("Login", "user", "textbox", "//u", "static"))), dir.toFile());
        assertTrue(CDFileGeneratorUtilityTest.compiles(dir.resolve("classes"), dir.toFile()));
    }
}
