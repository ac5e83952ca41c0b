/*
 * Holds one sheet row's element name, type, xpath and xpath type. The page name argument is not
 * kept, since the reader's map key carries it.
 */
package com.cyvelia.businessAutomationUtility;

public class CDFieldData {
    String elementName;
    String type;
    String xpath;
    String xpathType;
    public CDFieldData(String pageName, String elementName, String type, String xpath, String xpathType) {
        this.elementName = elementName;
        this.type = type;
        this.xpath = xpath;
        this.xpathType = xpathType;
    }

}
