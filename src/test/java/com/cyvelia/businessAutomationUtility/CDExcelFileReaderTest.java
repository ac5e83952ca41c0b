/*
 * Checks that CDExcelFileReader.readData turns a small generated workbook into a map of
 * CDFieldData lists. With the sheet name pageModelXpath, in any letter case, the map is keyed by
 * page; with any other name it is keyed by element name. writeSheet builds the workbook in a JUnit
 * temporary folder and returns its path. xpaths flattens the result into strings, so each test
 * checks both the grouping and the order within each group.
 */
package com.cyvelia.businessAutomationUtility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CDExcelFileReaderTest {
    @TempDir
    Path dir;

    /**
     * Rows keep the index they have in the array, so the null entry leaves sheet row 2 absent
     * instead of shifting later rows up. The expected maps show that neither the header nor that
     * gap produces an entry.
     */
    private String writeSheet() throws Exception {
        Object[][] rows = {
            {"Page", "Element", "Type", "Xpath", "XpathType"},
            {"Login", "user", "textbox", "//input", "static"},
            null,
            {"Home", "user", "text", 42, "dynamic"},
            {"Login", "go", "button", "//button", "static"},
        };
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int i = 0; i < rows.length; i++) {
                if (rows[i] == null) {
                    continue;
                }
                Row row = sheet.createRow(i);
                for (int j = 0; j < rows[i].length; j++) {
                    // The integer is written as a numeric cell, so the Home row checks that a
                    // non-text Xpath cell is read back as the text 42.
                    if (rows[i][j] instanceof Integer) {
                        row.createCell(j).setCellValue((Integer) rows[i][j]);
                    } else {
                        row.createCell(j).setCellValue((String) rows[i][j]);
                    }
                }
            }
            // The file lives in the @TempDir folder, which JUnit creates and removes for each
            // test.
            String path = dir.resolve("sheet.xlsx").toString();
            try (FileOutputStream out = new FileOutputStream(path)) {
                workbook.write(out);
            }
            return path;
        }
    }

    /**
     * Each group is joined as name=xpath with commas in list order; for example, Login becomes
     * user=//input,go=//button. Map equality ignores key order but not the order inside a value.
     */
    private static Map<String, String> xpaths(Map<String, List<CDFieldData>> data) {
        return data.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                e -> e.getValue().stream().map(f -> f.elementName + "=" + f.xpath).collect(Collectors.joining(","))));
    }

    @Test
    void pageModelXpathInAnyCaseGroupsByPageInSheetOrderSkippingHeaderAndBlankRows() throws Exception {
        String path = writeSheet();
        Map<String, String> expected = Map.of("Login", "user=//input,go=//button", "Home", "user=42");
        assertEquals(expected, xpaths(CDExcelFileReader.readData(path, "pageModelXpath")));
        // The upper-case name gives the same map, so the sheet name is expected to match
        // regardless of case.
        assertEquals(expected, xpaths(CDExcelFileReader.readData(path, "PAGEMODELXPATH")));
    }

    @Test
    void anyOtherNameGroupsByElementName() throws Exception {
        // user appears on both pages, so both rows land in one group in sheet order, and page
        // names no longer appear as keys.
        assertEquals(Map.of("user", "user=//input,user=42", "go", "go=//button"),
                xpaths(CDExcelFileReader.readData(writeSheet(), "other")));
    }
}
