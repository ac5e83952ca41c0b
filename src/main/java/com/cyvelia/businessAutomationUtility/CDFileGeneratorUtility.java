/*
 * Command-line entry point that runs the full generation with the fixed paths.
 */
package com.cyvelia.businessAutomationUtility;

public class CDFileGeneratorUtility {
	public static void main(String[] args) throws Exception {
		CDFileGenerator.generateFiles();
	}
}
