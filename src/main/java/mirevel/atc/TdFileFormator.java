package mirevel.atc;

import java.io.File;

import javax.inject.Named;

import org.dom4j.io.SAXReader;

public class TdFileFormator {

	@Named("Xml2Deli")
	public static int xml2Deli( String srcFile, String destFile ){
		
		return xml2Deli( new File(srcFile), new File( destFile ));
	}
	
	public static int xml2Deli( File srcFile, File destFile ){
		SAXReader reader = new SAXReader();
		reader.setEncoding("GB2312");
		
		return 0;
	}
}
