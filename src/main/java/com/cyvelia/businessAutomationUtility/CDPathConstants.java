/*
 * Relative paths, resolved from the working directory, for the input workbook and the two folders
 * that receive the generated sources.
 */
package com.cyvelia.businessAutomationUtility;

public class CDPathConstants {
    public static final String excelFilePath = "src/test/resources/excelFile/BusinessXpath.xlsx";
    
    public static final String XpathFolderPath = "src/main/java/com/cztffa/xpath/business";
    
    public static final String pageModelClassesPath = "src/main/java/com/cztffa/page/business";
}
