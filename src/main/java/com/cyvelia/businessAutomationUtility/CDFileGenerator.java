/*
 * Runs the whole generation. It reads the workbook once, then visits two output folders, creating
 * each if absent. Into the xpath folder it writes the per-page xpath classes and the Product enum,
 * and into the page model folder it writes the page model classes. The folders are visited in
 * HashMap key order. A failure in one folder is printed and the loop still goes on to the other.
 */
package com.cyvelia.businessAutomationUtility;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CDFileGenerator{

    public static void generateFiles() throws Exception {
        Map<String, List<CDFieldData>> pageFieldDataMap = CDExcelFileReader.readData(CDPathConstants.excelFilePath, "pageModelXpath");
        Map<String,String> folderPaths = new HashMap<>();
        folderPaths.put("XpathFolderPath",CDPathConstants.XpathFolderPath);
        folderPaths.put("pageModelClassesPath",CDPathConstants.pageModelClassesPath);
        for(String folderName: folderPaths.keySet()){
            try {
                        File outputFolder = new File(folderPaths.get(folderName));
                        if (!outputFolder.exists()) {
                            boolean created = outputFolder.mkdirs();
                            // A failed mkdirs is only reported. The writers that follow then
                            // throw, and the catch below handles it.
                            if (!created) {
                                System.out.println("file or folder creation issue");
                            }
                        }
                        if (folderName.equalsIgnoreCase("XpathFolderPath")) {
                            CDXpathGenerator.generateXpathFile(pageFieldDataMap , outputFolder);
                            CDProductXpathGenerator.generateProductXpathFile(pageFieldDataMap, outputFolder);
                        }
                        if (folderName.equalsIgnoreCase("pageModelClassesPath")) {
                            CDPageModelGenerator.generatePageModelClasses(pageFieldDataMap, outputFolder);
                        }
            } catch (SecurityException e) {
                System.err.println("Permission issue: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    }
}
