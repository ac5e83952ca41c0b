/*
 * Reads the first sheet of an .xlsx workbook into a map from page name to that page's rows, kept
 * in sheet order within each list. Row 0 is a header. Each later row supplies the element name,
 * type, xpath and xpath type from columns 1 to 4 as displayed text, trimmed. The resulting map
 * feeds every generator in this package.
 */
package com.cyvelia.businessAutomationUtility;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CDExcelFileReader {
    public static Map<String, List<CDFieldData>> readData(String filePath, String Name) throws Exception {
        Map<String, List<CDFieldData>> pageFieldDataMap = new HashMap<>();
        // Only a Name equal to "PageModelXPath" in any case takes the page from column 0. Any
        // other value groups by column 1, the element name. CDFileGenerator passes
        // "pageModelXpath", so it gets column 0.
        int columnVal = Name.equalsIgnoreCase("PageModelXPath") ? 0 : 1;
        // Read Excel file
        // Both are closed even when a row fails to read.
        try (FileInputStream fis = new FileInputStream(filePath); Workbook workbook = new XSSFWorkbook(fis)) {
            Sheet sheet = workbook.getSheetAt(0);
            int rowCount = sheet.getLastRowNum() + 1; // Get the number of rows, blank ones included
            DataFormatter formatter = new DataFormatter();
            for (int i = 1; i < rowCount; i++) { // Skip header row
                Row row = sheet.getRow(i);
                if (row == null) // A blank row between data rows
                    continue;
                String pageName = formatter.formatCellValue(row.getCell(columnVal)).trim();
                String elementName = formatter.formatCellValue(row.getCell(1)).trim();
                String type = formatter.formatCellValue(row.getCell(2)).trim();
                String xpath = formatter.formatCellValue(row.getCell(3)).trim();
                String xpathType = formatter.formatCellValue(row.getCell(4)).trim();
                System.out.println(elementName + "==================== " + type);
                CDFieldData element = new CDFieldData(pageName, elementName, type, xpath, xpathType);
                // The first row seen for a page creates its list, and later rows for that page
                // append in sheet order.
                List<CDFieldData> elements = pageFieldDataMap.get(pageName);
                if (elements == null) {
                    elements = new ArrayList<>();
                    pageFieldDataMap.put(pageName, elements);
                }
                elements.add(element);                  
            }    
        }
        return pageFieldDataMap;
    }
}
