/*
 * Static file operations exposed by name through @Named so a flow engine can invoke them with
 * string arguments; most return 0 on success and throw an Exception whose message is a numeric
 * error code on failure. Most path arguments first pass through absoutePath, which anchors
 * relative names under the ResourceLocator root and, on Windows, also creates missing parent
 * directories. Stateful file access follows a fixed order: OpenFile stores a stream, reader or
 * writer under a handle name (default PUB_FILEPOINTER) with Msg.setTmp, then ReadFile, GetFileLine
 * or GetFileLineAndParse fetch it with Msg.getTmp, and CloseFile closes it. Results go into Etf
 * fields or Msg temporary slots rather than return values, and the FTP methods only check and
 * resolve parameters before passing them to TdFtp.
 */
package mirevel.atc;

import com.google.common.io.Files;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

import javax.inject.Named;

import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.mozilla.intl.chardet.HtmlCharsetDetector;
import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;
import org.mozilla.intl.chardet.nsPSMDetector;

import mirevel.annotations.Optional;
import mirevel.atc.common.TdArgUtils;
import mirevel.atc.constants.TdMessageCode;
import mirevel.atc.db.TdATCConstants;
import mirevel.context.Context;
import mirevel.engine.context.Etf;
import mirevel.engine.context.Log;
import mirevel.engine.context.Msg;
import mirevel.engine.tags.action.Para;
import mirevel.util.ResourceLocator;

/**
 * 处理文件的Atc
 * <p>
 * 标题:处理文件的Atc
 * <p>
 * 说明:该类包括对文件的基本操作,例如打开,关闭,读取,写入,删除,拷贝文件等.文件路径如果不是绝对路径,则以ResourceLocator的根路径为根路径
 */
public class TdFile {
    /**
     * 将一个文件中的内容追加到另一个文件中
     *
     * @param SrcFil
     * @param ObjFil
     * @return int 若执行成功则返回0,失败则抛出异常
     * @throws Exception
     */
    @Named("CatFile")
    public static int CatFile(@Named("SrcFil") String SrcFil, @Named("ObjFil") String ObjFil) throws Exception {
        // Both names are resolved before any stream opens, so a relative source and target both
        // land under the resource root.
        String srcFile = TdArgUtils.getStringNotNull(SrcFil);
        srcFile = absoutePath(srcFile);
        String objFile = TdArgUtils.getStringNotNull(ObjFil);
        objFile = absoutePath(objFile);
        FileReader srcReader = null;
        FileWriter destWriter = null;
        try {
            File f = new File(srcFile);
            srcReader = new FileReader(f);
            // The second FileWriter argument true opens the target in append mode, so existing
            // content is kept and the source text is added after it.
            destWriter = new FileWriter(objFile, true);
            char[] buffer = new char[1024];
            // Copies in chunks of up to 1024 chars until read returns -1; a 2500-char source takes
            // three reads of 1024, 1024 and 452 chars. Reader and writer use the platform default
            // charset, so text is decoded and re-encoded rather than copied byte for byte.
            for (int len; (len = srcReader.read(buffer)) != -1; )
                destWriter.write(buffer, 0, len);
        } finally {
            // An IOException while closing is wrapped into a plain Exception; an IOException from
            // opening or copying propagates unwrapped.
            try {
                if (srcReader != null) srcReader.close();
                if (destWriter != null) destWriter.close();
            } catch (IOException e) {
                throw new Exception(e);
            }
        }
        return 0;
    }

    /**
     * 将srcFile拷贝到ObjFile
     *
     * @param SrcFil String : 文件名:拷贝源文件名,非空
     * @param ObjFil String : 目标文件名,非空
     * @return int : 成功返回0
     * @throws Exception :
     */
    @Named("CopyFile")
    public static int CopyFile(@Named("SrcFil") String SrcFil, @Named("ObjFil") String ObjFil) throws Exception {
        // Resolves both names first; copyFil then creates the target's parent directories and
        // overwrites the target, because append is passed as false.
        String srcFile = TdArgUtils.getStringNotNull(SrcFil);
        srcFile = absoutePath(srcFile);
        String objFile = TdArgUtils.getStringNotNull(ObjFil);
        objFile = absoutePath(objFile);
        copyFil(srcFile, objFile, false);
        return 0;
    }

    /**
     * 删除FilNam文件.存在则删除之,不存在则不作任何操作
     *
     * @param FilNam String : 文件名:删除文件名
     * @return int : 成功返回0，失败时，抛出异常。errcode为：“220010:删除文件失败”。
     * @throws Exception
     */
    @Named("DeleteFile")
    public static int DeleteFile(@Named("FilNam") String FilNam) throws Exception {
        // The name must be non-empty before resolving; a missing file counts as success, so
        // deleting twice returns 0 both times.
        String strFileName = TdArgUtils.getStringNotNull(FilNam);
        strFileName = absoutePath(strFileName);
        File file = new File(strFileName);
        if (!file.exists()) {
            return 0;
        }
        // A false result from delete and any exception raised inside the try both surface as the
        // same code 220010, so the caller cannot tell them apart.
        try {
            if (!file.delete())
                throw new Exception("220010");
            return 0;
        } catch (Exception e) {
            throw new Exception("220010");
        }
    }

    /**
     * 判断strFileName文件是否存在,如果存在则返回0,不存在则返回1
     *
     * @param FilNam String : 要检查文件名,非空
     * @return int : 返回值：如果存在,返回0；不存在,则返回1
     * @throws Exception
     */
    @Named("IsExistFile")
    public static int IsExistFile(@Named("FilNam") String FilNam) throws Exception {
        // The 0/1 result is the reverse of a boolean: 0 means the file exists. On Windows,
        // absoutePath may create the parent directories even though this is only a check.
        String fileName = absoutePath(FilNam);
        File f = new File(fileName);
        if(!f.exists()){
            Log.info("return:1");
            return 1;
        }
        return 0;
    }

    /**
     * 判断FilNam文件是否存在,如果存在则返回0,不存在则返回1，并记录文件的实际行数和文件大小
     *
     * @param FilNam String : 要检查文件名,非空
     * @return int : 返回0,则返回文件的实际行数和文件大小;返回1,则不需要
     * @throws Exception
     */
    @Named("IsValidFile")
    public static int IsValidFile(@Named("FilNam") String FilNam) throws Exception {
        // Same existence rule as IsExistFile: a missing file returns 1 and leaves FIL_LIN and
        // FIL_BYT untouched.
        String strFileName = absoutePath(FilNam);
        File file = new File(strFileName);
        if (!file.exists()) {
            Log.info("return:1");
            return 1;
        }

        FileReader fr = null;
        BufferedReader br = null;

        // Counts lines with BufferedReader.readLine, so a trailing line terminator adds no extra
        // line: both "a\nb" and "a\nb\n" give 2, and an empty file gives 0.
        int row = 0;

        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            String Line = br.readLine();
            while (Line != null) {
                row++;
                Line = br.readLine();//读取下一行
            }
            // Only after a full read are the line count and the byte length from File.length
            // stored; an IOException instead throws 220011 and neither field is set.
            Etf.setChildValue(TdATCConstants.FIL_LIN, String.valueOf(row));
            Etf.setChildValue(TdATCConstants.FIL_BYT, String.valueOf(file.length()));
            return 0;
        } catch (IOException e) {
            throw new Exception("220011", e);
        } finally {
            // Errors while closing are swallowed so they cannot replace the return value or the
            // 220011 exception.
            try {
                if (br != null) br.close();
                if (fr != null) fr.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 将第三个及以后的参数内容拼接后写到文件FileName中
     *
     * @param args 第一个参数为文件名,第二个参数为打开模式(r、w、a),其后为要写入的内容；参数小于3个时记录错误日志
     * @return 打开模式错误返回-1, 写入成功返回0, 写入失败抛出异常
     * @throws Exception
     */
    @Named("WriteFile")
    public static int WriteFile(Para[] args) throws Exception {
        // args[0] is the file name, args[1] the mode, and args[2] onward are concatenated into the
        // content to write.
        BufferedWriter _bw = null;
        String FileName;
        String OpenMode;
        int argsLen = args.length;
        // With fewer than 3 arguments this only logs an error and carries on; it does not return.
        if (argsLen < 3)
            Log.error("原子函数参数配置错误");
        FileName = args[0].get(String.class);
        Log.info("FileName:" + FileName);
        OpenMode = args[1].get(String.class);
        Log.info("OpenMode:" + OpenMode);

        String fileName = TdArgUtils.getStringNotNull(FileName);
        fileName = absoutePath(fileName);
        Log.info("formate path:" + FileName);
        String mode = TdArgUtils.getStringNotNull(OpenMode);
        try {
            // Mode "r" appends without calling createFile first; FileWriter itself creates a
            // missing file.
            if (StringUtils.equalsIgnoreCase(mode, "r"))//以追加方式写入
                _bw = new BufferedWriter(new FileWriter(fileName, true));
            else if (StringUtils.equalsIgnoreCase(mode, "w"))
                //覆盖原内容，若文件不存在，则先创建，再新建一个BufferWriter
            {
                // Mode "w" ensures the file exists, then opens it with append false, so previous
                // content is truncated.
                createFile(fileName);
                _bw = new BufferedWriter
                        (new FileWriter(fileName, false));
            } else if (StringUtils.equalsIgnoreCase(mode, "a"))
                //追加，若文件不存在，则先创建，再新建一个BufferWriter
            {
                // IsExistFile receives the unresolved name and resolves it itself; a result other
                // than 0 means missing, so the file is created before being opened for append.
                int ret = IsExistFile(FileName);
                if (ret != 0)
                    createFile(fileName);
                _bw = new BufferedWriter
                        (new FileWriter(fileName, true));
            } else {//模式错误
                Log.debug("WriteFile无" + mode + "模式");
                // An unknown mode returns -1 before anything is opened or written, and the finally
                // block finds _bw still null.
                return -1;
            }

            // Concatenates the content arguments with no separator, e.g. args
            // ["out.txt","w","a\\t","b"] give the raw text "a\\tb".
            StringBuffer result = new StringBuffer();

            for (int i = 2; i < argsLen; i++) {
                result.append(args[i].get(String.class));
            }
            // Escape sequences in the joined text are turned into real characters, so "a\\tb" is
            // written as a, a tab, then b.
            String value = ESCFormat(result.toString());
            if (Log.isDebugEnabled())
                Log.debug("write:" + value);
            if (value != null) {
                _bw.write(value);
                _bw.flush();
            }
            return 0;
        } catch (Throwable e) {
            // Any Throwable is logged and rethrown unchanged; the writer is still closed by the
            // finally block.
            Log.error(e, "WriteFile原子函数执行失败");
            throw e;
        } finally {
            try {
                if (_bw != null) _bw.close();
            } catch (Exception e) {
                Log.error(e, "CLOSE BufferedWriter出错");
            }
        }
    }

    /**
     * 打开一个文件，可打开一个读取、写入、追加模式文件，操作模式为二进制、行。
     * 当操作模式为二进制时，只打开一个输入流，由程序员自己读取字节流。
     * 当操作模式为行时，可使用GetFileLine读取以行为单位的文件。
     *
     * @param FileName   String : 文件名:要打开的文件,非空
     * @param Mode       String : 打开模式,可为byte、line或w(覆盖写模式)、r(覆盖写模式,不创建文件)、a(追加模式)
     * @param objectName String : 对象名:句柄存放位置。可空（空时取PUB_FILEPOINTER）（后续操作该文件时,将由此名来指定）
     * @return int : 打开成功返回0；失败时，抛出异常。errcode为：“220079:打开文件错”
     * @throws Exception
     */
    @Named("OpenFile")
    public static int OpenFile(@Named("FileName") String FileName, @Named("Mode") @Optional String Mode, @Named("ObjectName") @Optional String objectName) throws Exception {
        // The name must be non-empty; the resolved path and the handle name are passed on to open,
        // which stores the result under that handle name.
        String fileName = TdArgUtils.getStringNotNull(FileName);
        fileName = absoutePath(fileName);
        // Using the same default as ReadFile, GetFileLine and CloseFile lets a flow that never
        // names a handle still find the one it opened.
        if (StringUtils.isEmpty(objectName))//当此值为空的时,将PUB_FILEPOINTER作为置入实例的键值
            objectName = "PUB_FILEPOINTER";
        open(fileName, Mode, objectName);
        return 0;
    }

    /**
     * 读取FildNam字节内容。
     * 本函数与OpenFile函数的“二进制”模式配合使用，文件句柄，由OpenFile函数传入，由本函数直接获取。
     *
     * @param FieldName  String : 接收字段:文件输出内容存放字段,非空
     * @param ObjectName String : 对象名:句柄存放位置。可空（空时取PUB_FILEPOINTER）
     * @param ReadLen    String : 读取长度:读取字节个数,非空
     * @return int :   读取成功，则成功返回0；若文件结束，则返回1；失败时，抛出异常
     *  errcode为：“220079:打开文件错!”，当读取出错时；errcode为：“220026:接收字段或读取长度不能为空！”，当读取长度小于等于0时
     * @throws Exception
     */
    @Named("ReadFile")
    public static int ReadFile(@Named("FieldName") String FieldName, @Named("ObjectName") @Optional String ObjectName, @Named("ReadLen") String ReadLen) throws Exception {
        // The target field must be non-empty; the handle must have been opened in "byte" mode,
        // because readBytes casts it to FileInputStream.
        String fieldName = TdArgUtils.getStringNotNull(FieldName);
        String objectName = ObjectName;
        if (StringUtils.isEmpty(objectName))//当此值为空的时,将PUB_FILEPOINTER作为置入实例的键值
            objectName = "PUB_FILEPOINTER";
        // ReadLen must parse as an int after trimming; text such as "abc" makes parseInt throw
        // NumberFormatException, which is not turned into a code.
        int len = Integer.parseInt(ReadLen.trim());
        if (len <= 0)
            throw new Exception("220026");
        StringBuffer buffer = new StringBuffer();
        // readBytes returns -1 only at end of stream; this method then returns 1 and leaves the
        // field unchanged.
        int ret = readBytes(buffer, len, objectName);
        if (ret == -1)
            return 1;
        Log.info("val :" + buffer.toString());
        Etf.setChildValue(fieldName, buffer.toString());
        return 0;
    }

    /**
     * 未实现,直接返回0。
     *
     * @return int : 0
     * @throws Exception
     */
    public static int ReadFileAndParse() throws Exception {
        // Does nothing and returns 0; it carries no @Named annotation.
        return 0;
    }

    /**
     * 读取FildNam文件行内容。
     * 本函数与OpenFile函数的“行”模式配合使用，文件句柄，由OpenFile函数传入，由本函数直接获取。
     *
     * @param FieldName  String : 接收字段:存放输出内容字段,非空
     * @param ObjectName String : 对象名:句柄存放位置。可空（空时取PUB_FILEPOINTER）
     * @return int :   读取成功，则成功返回0；若文件结束，则返回1；失败时，抛出异常
     *   errcode为：“220079:打开文件错!”，当读取出错时
     * @throws Exception
     */
    @Named("GetFileLine")
    public static int GetFileLine(@Named("FieldName") String FieldName, @Named("ObjectName") @Optional String ObjectName) throws Exception {
        // Requires a handle opened in "line" mode, because the stored object is cast to
        // BufferedReader.
        String fieldName = TdArgUtils.getStringNotNull(FieldName);
        String objectName = ObjectName;
        if (StringUtils.isEmpty(objectName))//当此值为空的时,将PUB_FILEPOINTER作为置入实例的键值
            objectName = "PUB_FILEPOINTER";
        BufferedReader _br = (BufferedReader) Msg.getTmp(objectName);

        String tmp;
        // A null from readLine means end of file and gives 1; otherwise the line, without its
        // terminator, is stored in the field.
        if ((tmp = readLine(_br)) == null)
            return 1;
        Etf.setChildValue(fieldName, tmp);
        return 0;
    }

    /**
     * 读取文件的一行；按格式码解析尚未实现，读取的行不作处理。
     *
     * @param FmtCode    String : 格式码:读取行解析格式
     * @param ObjectName String : 对象名:句柄存放位置。可空（空时取PUB_FILEPOINTER）
     * @param MaxLen     String : 最大位数
     * @return int :   读取成功返回0；若文件结束，则返回-1；读取出错时抛出异常，errcode为：“220079:打开文件错!”
     * @throws Exception
     */
    @Named("GetFileLineAndParse")
    public static int GetFileLineAndParse(@Named("FmtCode") String FmtCode, @Named("ObjectName") @Optional String ObjectName, @Named("MaxLen") @Optional String MaxLen) throws Exception {
        String path = Msg.getInstance(ResourceLocator.class).getRoot() + SystemUtils.FILE_SEPARATOR + "etc";
        String objectName = ObjectName;
        if (StringUtils.isEmpty(objectName))//当此值为空的时,将PUB_FILEPOINTER作为置入实例的键值
            objectName = "PUB_FILEPOINTER";
        // Expects a BufferedReader from OpenFile in "line" mode under the same handle name.
        BufferedReader _br = (BufferedReader) Msg.getTmp(objectName);

        String line;
        // The line is read and discarded, so each call still advances the reader one line; end of
        // file returns -1, unlike the 1 that GetFileLine returns.
        if ((line = readLine(_br)) == null)
            return -1;
        return 0;
    }

    /**
     * 关闭文件,提供了CloseFile的原子函数调用。
     *
     * @param ObjectName String : 对象名:句柄存放位置。可空（空时取PUB_FILEPOINTER）
     * @return int : 关闭成功，则成功返回0；失败时，抛出异常，errcode为：220079
     * @throws Exception
     */
    @Named("CloseFile")
    public static int CloseFile(@Named("ObjectName") @Optional String ObjectName) throws Exception {
        // Falls back to the same default handle name as OpenFile, then delegates to close.
        String objectName = ObjectName;
        if (StringUtils.isEmpty(objectName))//当此值为空的时,将PUB_FILEPOINTER作为置入实例的键值
            objectName = "PUB_FILEPOINTER";
        close(objectName);
        return 0;
    }

    /**
     * 从XML文件中获取其下某一配置名及对应属性.
     * 从XML文件FilNam中获取根节点下第一个节点名为NodeName且name属性值与name相匹配的节点,然后将其所有子节点的值全部写入Etf.
     *
     * @param FilNam   String : 文件名:配置文件名,非空
     * @param name     String : 配置名:此XML节点的属性中name属性为name的节点,非空
     * @param NodeName String : 节点名:根节点下对应name的节点的节点名,可空=config
     * @param AttrName String : 属性名,可空=value
     * @return int : 0
     */
    @Named("ReadXmlConfig")
    public static int ReadXmlConfig(@Named("FilNam") String FilNam, @Named("Name") String name, @Named("NodeName") @Optional String NodeName, @Named("AttrName") @Optional String AttrName, ResourceLocator r) throws Exception {
        // Missing NodeName and AttrName default to "config" and "value".
        if (StringUtils.isEmpty(NodeName))
            NodeName = "config";
        if (StringUtils.isEmpty(AttrName))
            AttrName = "value";
        // Unlike the other methods, the name is resolved through the injected ResourceLocator r,
        // not through absoutePath.
        File file = r.getFile(FilNam);
        SAXReader reader = new SAXReader();
        // 不解析外部实体
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document dom = reader.read(file);
        Element root = dom.getRootElement();
        // Only direct children of the root element with the tag NodeName are scanned, in document
        // order.
        List<Element> nodes = root.elements(NodeName);
        for (Element node : nodes) {
            // The first node whose name attribute equals name wins. For example, <root><config
            // name="db"><url>x</url></config></root> with name "db" sets Etf field url to x.
            if (node.attributeValue("name").equals(name)) {
                // Each child element's tag name becomes an Etf field and its text the value;
                // children with the same tag overwrite each other, so the last one wins.
                for (Element e : node.elements()) {
                    Etf.setChildValue(e.getName(), e.getText());
                }
                return 0;
            }
        }
        // No match also returns 0 and writes nothing to Etf.
        return 0;
    }

    /**
     * 获得一个目录下面的文件列表
     *
     * @param Directory String : 目录:目录地址,非空
     * @param FieldName String : 接收字段:文件路径存放字段,非空
     * @param Separator String : 分隔符:文件路径之间的分隔符,非空
     * @return int : 成功返回0，否则抛出异常,并指定错误代码
     * @throws Exception
     */
    @Named("GetFileFromDir")
    public static int GetFileFromDir(@Named("Directory") String Directory, @Named("FieldName") String FieldName, @Named("Separator") String Separator) throws Exception {
        // Directory, field and separator must all be non-empty; only the directory is resolved
        // against the root.
        String dir = TdArgUtils.getStringNotNull(Directory);
        dir = absoutePath(dir);
        String fieldName = TdArgUtils.getStringNotNull(FieldName);
        String separator = TdArgUtils.getStringNotNull(Separator);
        // File.list returns bare entry names, not paths, in no guaranteed order; a directory
        // holding a.txt and b.txt with separator "|" gives "a.txt|b.txt" or "b.txt|a.txt".
        Etf.setChildValue(fieldName, StringUtils.join(new File(dir).list(), separator));
        return 0;
    }

    /**
     * 获取处理路径的绝对路径;windows下会在文件不存在时创建其父目录
     *
     * @param name
     * @return
     */
    public static String absoutePath(String name) {
        // On Windows, absolute paths look like "C:\...", so the drive letter has to be skipped
        // before checking for the ":\" part.
        if (SystemUtils.IS_OS_WINDOWS) {//windows系统,他们使用C:\,D:\等硬盘名称,所以我们得判断一下
            // startsWith with offset 1 tests characters 1 and 2, so "D:\data\x.txt" counts as
            // absolute; when the file is missing, its parent directories are created and the name
            // is returned unchanged.
            if (name.startsWith(":" + SystemUtils.FILE_SEPARATOR, 1)) {//C:\\.即windows绝对路径,直接创建其父目录
                File fn = new File(name);
                if (!fn.exists())
                    fn.getParentFile().mkdirs();
                return name;
            } else {//正常的文件名称路径,此路径属于相对路径,我们用root+name
                // Any other name is resolved by ResourceLocator.getFile, and its parent
                // directories are created when the file does not exist yet.
                File f = Context.getInstance(ResourceLocator.class).getFile(name);
                if (!f.exists())
                    f.getParentFile().mkdirs();
                return f.getPath();
            }
        } else {
            // On other systems, a name not starting with the separator is prefixed with the root:
            // with root "/app", "data/a.txt" becomes "/app/data/a.txt". No directories are created
            // on this branch.
            if (!name.startsWith(SystemUtils.FILE_SEPARATOR))
                name = Msg.getInstance(ResourceLocator.class).getRoot() + SystemUtils.FILE_SEPARATOR + name;
            return name;
        }

    }

    public static void main(String[] args) throws Exception {
        // Standalone entry point working on a fixed Windows path: it prints 0 if the file exists,
        // otherwise creates its parent directories, then calls createNewFile in both cases.
        String ar = "G:\\tdshome\\aaaa\\bbb\\test.txt";

        File f = new File(ar);
        if(f.exists()){
            System.out.println(0);
        }else{
            f.getParentFile().mkdirs();
        }
        f.createNewFile();
    }

    /**
     * Copies raw bytes, so unlike CatFile no charset is involved; append selects between adding to
     * the target and overwriting it.
     */
    public static void copyFil(String srcFile, String destFile, boolean append) throws Exception {
        InputStream in = null;
        OutputStream out = null;
        try {
            // The target's parent directories are created first, so copying into a new directory
            // tree works.
            File file = new File(destFile);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile, append);
            byte[] buf = new byte[1024];
            int len;
            // Stops when read returns 0 or -1; bytes are written exactly as read, in chunks of up
            // to 1024.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            // Any IOException, from opening either file or from copying, becomes code 220030;
            // errors while closing are ignored.
            throw new Exception("220030");
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * @param fileName
     * @param mode
     */
    public static void open(String fileName, String mode, String objNam) throws Exception {
        // The mode decides the handle type stored under objNam: "byte" gives a FileInputStream for
        // ReadFile, "line" a BufferedReader for GetFileLine and GetFileLineAndParse, and "r", "w"
        // and "a" give a BufferedWriter.
        FileInputStream _fis;
        BufferedReader _br;
        BufferedWriter _bw;
        try {
            if (StringUtils.equalsIgnoreCase(mode, "byte")) {
                _fis = new FileInputStream(fileName);
                Msg.setTmp(objNam, _fis);
            } else if (StringUtils.equalsIgnoreCase(mode, "line")) {
                _br = new BufferedReader(new FileReader(fileName));
                Msg.setTmp(objNam, _br);
            } else if (StringUtils.equalsIgnoreCase(mode, "r")) {
                _bw = new BufferedWriter(new FileWriter(fileName, false));
                Msg.setTmp(objNam, _bw);
            } else if (StringUtils.equalsIgnoreCase(mode, "w")) {
                // Mode "w" makes sure the file exists and then truncates it; mode "a" below keeps
                // the content and appends.
                createFile(fileName);
                _bw = new BufferedWriter(new FileWriter(fileName, false));
                Msg.setTmp(objNam, _bw);
            } else if (StringUtils.equalsIgnoreCase(mode, "a")) {
                createFile(fileName);
                _bw = new BufferedWriter(new FileWriter(fileName, true));
                Msg.setTmp(objNam, _bw);
            } else {
                // A null or unknown mode matches none of the branches and fails with the same code
                // as an IOException while opening.
                throw new Exception("220079");
            }
        } catch (IOException e) {
            throw new Exception("220079");
        }
    }

    /**
     * 关闭打开的文件 提供了CloseFile的原子函数调用。
     *
     * @throws Exception
     */
    public static void close(String objNam) throws Exception {
        // A handle name with nothing stored under it is not an error; close just returns.
        try {
            Object o = Msg.getTmp(objNam);
            if (o == null)
                return;
            FileInputStream _fis;
            BufferedReader _br;
            BufferedWriter _bw;
            // The handle is dispatched on its exact simple class name, so only the three types
            // open creates are closed; any other stored object is left as it is without error.
            String typ = o.getClass().getSimpleName();
            if (typ.equals("BufferedReader")) {
                _br = (BufferedReader) o;
                _br.close();
            }
            if (typ.equals("BufferedWriter")) {
                _bw = (BufferedWriter) o;
                _bw.close();
            }
            if (typ.equals("FileInputStream")) {
                _fis = (FileInputStream) o;
                _fis.close();
            }
        } catch (Exception e) {
            // Any failure while closing, including a ClassCastException, becomes code 220079.
            throw new Exception("220079");
        }
    }

    /**
     * 创建文件
     *
     * @param fileName
     * @throws Exception
     */
    public static void createFile(String fileName) throws Exception {
        // Creates an empty file only if none exists, so existing content is never touched; parent
        // directories are not created here.
        try {
            File f = new File(fileName);
            if (!f.exists())
                f.createNewFile();
        } catch (IOException e) {
            throw new Exception(TdMessageCode.ERR_FILE_IO);
        }

    }

    /**
     * 读取定长字符
     *
     * @param buffer
     * @param len
     * @return
     * @throws Exception
     */
    public static int readBytes(StringBuffer buffer, int len, String objNam) throws Exception {
        // The buffer is sized to the requested length, so ReadLen 4096 allocates 4096 bytes per
        // call.
        byte[] charBuffer = new byte[len];
        int ret = 0;
        try {
            // The handle must be the FileInputStream stored by open in "byte" mode; another type
            // fails with a ClassCastException, which this catch does not turn into a code.
            FileInputStream _fis = (FileInputStream) Msg.getTmp(objNam);
            // read may return fewer bytes than len, for example near the end of the file; only
            // that many bytes are appended.
            ret = _fis.read(charBuffer, 0, len);
        } catch (IOException e) {
            throw new Exception("220079");
        }
        //FIXME 返回的是byte进行转码的结果。（可能需要flg）
        if (ret != -1)
            buffer.append(new String(charBuffer, 0, ret));
        return ret;
    }

    /**
     * 写语句
     *
     * @param value
     * @throws Exception
     */
    public static void write(BufferedWriter _bw, String value) throws Exception {
        // Flushes right after each write so the text reaches the file even if the writer is never
        // closed.
        try {
            _bw.write(value);
            _bw.flush();
        } catch (IOException e) {
            throw new Exception("220079");
        }
    }

    //将字符串中的转义序列(\\ \t \r \n \f 及三位八进制数)转换为对应字符
    public static String ESCFormat(String text) {
        // Walks the text once, turning backslash escapes into characters: "\\\\" gives "\\",
        // "\\t", "\\r", "\\n" and "\\f" give their control characters, and three octal digits give
        // the character with that code.
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            // Characters at or above 256 are copied unchanged and are never treated as part of an
            // escape.
            if (text.charAt(i) < 256) {
                if (text.charAt(i) == '\\') {
                    // A lone backslash at the very end is kept; i++ then charAt(i - 1) appends
                    // that backslash, and the loop ends.
                    if (i + 1 == text.length())    //反斜杠位于末尾,原样保留
                    {
                        i++;
                        buffer.append(text.charAt(i - 1));
                        continue;
                    }
                    i++;
                    // i now points at the character after the backslash; the cases below consume
                    // both characters.
                    switch (text.charAt(i)) {
                        case '\\':
                            buffer.append('\\');
                            break;
                        case 't':
                            buffer.append('\t');
                            break;
                        case 'r':
                            buffer.append('\r');
                            break;
                        case 'n':
                            buffer.append('\n');
                            break;
                        case 'f':
                            buffer.append('\f');
                            break;
                        default:        //三位数字按八进制转换,否则保留反斜杠
                        {
                            // The octal branch needs three more characters, all digits and none of
                            // them 8 or 9; for "\\101", octal 101 is 65, so the character 'A' is
                            // appended.
                            if ((i + 2 < text.length())
                                    && CharUtils.isAsciiNumeric(text.charAt(i))
                                    && CharUtils.isAsciiNumeric(text.charAt(i + 1))
                                    && CharUtils.isAsciiNumeric(text.charAt(i + 2))
                                    && StringUtils.containsNone(text.substring(i, i + 3), "89")) {
                                // The largest accepted value, octal 777, is 511, so the char cast
                                // never overflows.
                                int v = Integer.valueOf(text.substring(i, i + 3), 8).intValue();
                                buffer.append((char) v);
                                // Together with the loop's i++, this skips past the three digits.
                                i = i + 2;        //plus the next two.
                                break;
                            }
                        }
                        // Not a known escape: i steps back to the backslash, which is kept, so
                        // "\\q" stays "\\q" and the q is copied on the next iteration.
                        i--;
                        buffer.append(text.charAt(i));
                    }
                } else {
                    buffer.append(text.charAt(i));
                }
            } else {
                buffer.append(text.charAt(i));
            }
        }        //end for
        return buffer.toString();
    }

    /**
     * Same escape conversion as ESCFormat, including the octal rule and the kept trailing
     * backslash.
     */
    public static String ESCFormat1(String text) {        //将字符串中的转义序列转换为对应字符
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < 256) {
                if (text.charAt(i) == '\\') {
                    if (i + 1 == text.length())    //反斜杠位于末尾,原样保留
                    {
                        i++;
                        buffer.append(text.charAt(i - 1));
                        continue;
                    }
                    i++;
                    switch (text.charAt(i)) {
                        case '\\':
                            buffer.append('\\');
                            break;
                        case 't':
                            buffer.append('\t');
                            break;
                        case 'r':
                            buffer.append('\r');
                            break;
                        case 'n':
                            buffer.append('\n');
                            break;
                        case 'f':
                            buffer.append('\f');
                            break;
                        default:        //三位数字按八进制转换,否则保留反斜杠
                        {
                            if ((i + 2 < text.length())
                                    && CharUtils.isAsciiNumeric(text.charAt(i))
                                    && CharUtils.isAsciiNumeric(text.charAt(i + 1))
                                    && CharUtils.isAsciiNumeric(text.charAt(i + 2))
                                    && StringUtils.containsNone(text.substring(i, i + 3), "89")) {
                                int v = Integer.valueOf(text.substring(i, i + 3), 8).intValue();
                                buffer.append((char) v);
                                i = i + 2;        //plus the next two.
                                break;
                            }
                        }
                        i--;
                        buffer.append(text.charAt(i));
                    }
                } else {
                    buffer.append(text.charAt(i));
                }
            } else {
                buffer.append(text.charAt(i));
            }
        }
        return buffer.toString();
    }

    /**
     * Returns null at end of stream, which the callers treat as end of file; IOException becomes
     * code 220079.
     */
    public static String readLine(BufferedReader _br) throws Exception {
        try {
            return _br.readLine();
        } catch (IOException e) {
            throw new Exception("220079");
        }
    }

    /**
     * Detect charset encoding of File
     * @param path
     * @param output 输出字段名称
     * @return 成功失败标志
     */
    @Named("GetFileEncoding")
    public static int getCharSetEncoding(@Named("path")String path,@Named("output")@Optional String output) {
        // The path is resolved before reading; output names the Etf field that receives the
        // detected charset name.
        String file = absoutePath(path);
        boolean found = false;
        // The detector reports through this observer; the detected name itself comes from
        // getProbableCharsets below.
        nsICharsetDetectionObserver ndo = new nsICharsetDetectionObserver() {
            @Override
            public void Notify(String charset) {
                HtmlCharsetDetector.found = true;
            }
        };
        // 3:简体中文检测
        nsDetector det = new nsDetector(nsPSMDetector.SIMPLIFIED_CHINESE);
        // The detector must be initialised with the observer before any data is passed in.
        det.Init(ndo);
        BufferedInputStream bis = null;
        try {
            // The whole file is read in 1024-byte chunks, even after the detector says it is done.
            bis = new BufferedInputStream(new FileInputStream(file));
            byte[] buf = new byte[1024];
            boolean done = false;
            boolean isAscii = true;
            int length = 0;
            while ((length = bis.read(buf)) != -1) {
                // isAscii stays true only until the first chunk that holds a non-ASCII byte; after
                // that no more ASCII checks are made.
                if (isAscii)
                    isAscii = det.isAscii(buf, length);
                // Non-ASCII chunks are passed to DoIt until it returns true; later chunks are
                // skipped.
                if (!isAscii) {
                    if (!done)
                        done = det.DoIt(buf, length, false);
                }
            }
            // DataEnd marks the end of input so the detector can settle on its candidates.
            det.DataEnd();
            // A file made only of ASCII bytes, including an empty file, is reported as "ASCII".
            if (isAscii) {
                found = true;
                Etf.setChildValue(output, "ASCII");
                return 0;
            }
            if (!found) {
                // The first probable charset is stored; an empty candidate array returns -1 and
                // leaves the field unset.
                String[] pro = det.getProbableCharsets();
                if(pro.length>0){
                    Etf.setChildValue(output, pro[0]);
                    return 0;
                }
                return -1;
            }
        } catch (IOException e) {
            // IOException is logged rather than thrown, and the method ends with -1.
            Log.error(e, "在调用获取文件[%s]编码函数时出错",path);
        }finally{
            if (bis != null)
                try {
                    bis.close();
                } catch (IOException e) {
                    Log.error(e, "在调用获取文件[%s]编码函数时出错",path);
                    e.printStackTrace();
                }
        }
        return -1;
    }

    @Named("ReadLines")
    public static int readLines(@Named("FilNam")String file,@Named("CharSet")@Optional String charset,@Named("TemNam")@Optional String temNam) throws IOException{
        //未指定charset时,检测文件编码,检测不到则用系统的编码
        if(StringUtils.isEmpty(charset)){
            // The message id makes the temporary field name distinct per message, so concurrent
            // messages do not read each other's detected charset.
            String node = "CharSet"+ Msg.getMessageId() ;
            try {
                // Any failure in detection is swallowed; the fallback below then applies.
                getCharSetEncoding(file,node);
            } catch (Exception e) {
                //FIXME 此处对编码判断需要进一步处理
            }
            // When detection wrote nothing, this read gives null and the system file encoding is
            // used instead.
            charset = Etf.getChildValue(node);
            if(charset==null){
                charset=SystemUtils.FILE_ENCODING;
            }
        }
        // The path is resolved only here; getCharSetEncoding above resolves it separately.
        file = absoutePath(file);
        // Charset.forName throws for an unknown or unsupported name, and that exception
        // propagates.
        List<String> lines = Files.readLines(new File(file), Charset.forName(charset));
        //文件中可能有空白行,此时解析停止在此空白行处,后续的全部的行数的数据不作为有效数据进行处理
        int i = 0;
        for(String line:lines){
            if(Log.isDebugEnabled())
                Log.debug("文件的第[%s]行的内容是[%s]", i, line);
            // An empty line stops processing, so neither it nor anything after it counts as data.
            if(StringUtils.isEmpty(line)) {
                Log.warn("要处理的文件第[%s]行为空行!,平台不处理此行及此后的所有行数据", i);
                break;
            } else {
                i++;
            }
        }
        //删除空行及其后的所有行
        for(int s= lines.size();s>i;s--){
            // Removes from the end down to index i, so ["a","b","","c"] loses indexes 3 and 2 and
            // keeps ["a","b"].
            if(Log.isDebugEnabled())
                Log.debug("删除第[%s]行[%s]", s, lines.get(s-1));
            lines.remove(s-1);
        }
        // Without a name the lines are stored under TDATC_READLINES, where later steps can fetch
        // them with Msg.getTmp.
        if(StringUtils.isEmpty(temNam))
            temNam="TDATC_READLINES";
        Msg.setTmp(temNam, lines);
        return 0;
    }

    /**
     * FTP:上传
     * @param IpAdr String : IP地址:FTP服务器IP地址。为空时返回-1
     * @param UsrNam String : 用户名:登录用户名
     * @param UsrPwd String : 用户口令:登录口令
     * @param ObjDir String : 目的目录:FTP服务器文件目录
     * @param ObjFil String : 目的文件:FTP服务器文件名
     * @param LclDir String : 源目录:本地文件目录
     * @param LclFil String : 源文件:本地文件名
     * @return int : 操作成功返回 0
     * @throws Exception
     */
    @Named("FtpPut")
    public static int FtpPut(@Named("IpAdr")@Optional String IpAdr,
                             @Named("UsrNam")@Optional String UsrNam,
                             @Named("UsrPwd")@Optional String UsrPwd,
                             @Named("ObjDir")@Optional String ObjDir,
                             @Named("ObjFil")@Optional String ObjFil,
                             @Named("LclDir")@Optional String LclDir,
                             @Named("LclFil")@Optional String LclFil
    )throws Exception{
        // Only a null IpAdr gives -1; an empty string gets past this check and fails below with an
        // exception.
        if(IpAdr==null){
            Log.error("参数配置错误");
            return -1;
        }
        // Each required value is checked through the TdFtp getter right after it is set, so the
        // exception names the first missing parameter.
        TdFtp ftp = new TdFtp();
        ftp.setServer(IpAdr);
        if (StringUtils.isEmpty(ftp.getServer()))
            throw new Exception("IpAdr为null");
        ftp.setRemoteDir(ObjDir);
        if (StringUtils.isEmpty(ftp.getRemoteDir()))
            throw new Exception("ObjDir为null");
        // LclDir is checked on the argument itself because it may be rewritten before it reaches
        // TdFtp.
        if (StringUtils.isEmpty(LclDir))
            throw new Exception("LclDir为null");
        // A relative local directory is anchored at the resource root: with root "/app", "out"
        // becomes "/app/out".
        if (!LclDir.startsWith(File.separator)) {
            String rotpth = Msg.getInstance(ResourceLocator.class).getRoot();
            ftp.setLocalDir(rotpth + File.separator + LclDir);
        } else {
            ftp.setLocalDir(LclDir);
        }
        ftp.setUsername(UsrNam);
        if (StringUtils.isEmpty(ftp.getUsername()))
            throw new Exception("UsrNam为null");
        ftp.setPassword(UsrPwd);
        if (StringUtils.isEmpty(ftp.getPassword()))
            throw new Exception("UsrPwd为null");
        // The local file is required for an upload, while the remote file name is passed on
        // without a check.
        ftp.setLocalFile(LclFil);
        if (StringUtils.isEmpty(ftp.getLocalFile()))
            throw new Exception("LclFil为null");
        ftp.setRemoteFile(ObjFil);
        // Binary transfer keeps the file bytes exactly as they are.
        ftp.setBinaryTransfer(true);
        if (Log.isInfoEnabled())
            Log.info("HiOthOnlAtl.FtpPut.Param"
                    + ftp.toString());
        // Exceptions from the transfer propagate to the caller; 0 is returned only after put
        // completes.
        ftp.put();
        return 0;
    }

    /**
     * FTP:下载
     * @param IpAdr String : IP地址:FTP服务器IP地址。为空时返回-1
     * @param UsrNam String : 用户名:登录用户名
     * @param UsrPwd String : 用户口令:登录口令
     * @param ObjDir String : 目的目录:FTP服务器文件目录
     * @param ObjFil String : 目的文件:FTP服务器文件名
     * @param LclDir String : 源目录:本地文件目录
     * @param LclFil String : 源文件:本地文件名
     * @return int : 操作成功返回0
     * @throws Exception
     */
    @Named("FtpGet")
    public static int FtpGet(@Named("IpAdr")@Optional String IpAdr, @Named("UsrNam")@Optional String UsrNam,
                             @Named("UsrPwd")@Optional String UsrPwd, @Named("ObjDir")@Optional String ObjDir,
                             @Named("ObjFil")@Optional String ObjFil, @Named("LclDir")@Optional String LclDir,
                             @Named("LclFil")@Optional String LclFil
    ) throws Exception {
        // Same parameter rules as the upload, but failures throw bare uppercase names such as
        // IPADR instead of descriptive messages.
        if(IpAdr==null){
            Log.error("参数配置错误");
            return -1;
        }
        TdFtp ftp = new TdFtp();
        ftp.setServer(IpAdr);
        if (StringUtils.isEmpty(ftp.getServer()))
            throw new Exception("IPADR");
        ftp.setRemoteDir(ObjDir);
        if (StringUtils.isEmpty(ftp.getRemoteDir()))
            throw new Exception("OBJDIR");
        // LclDir is checked directly because a relative value is prefixed with the root below.
        if (StringUtils.isEmpty(LclDir))
            throw new Exception("LCLDIR");
        if (!LclDir.startsWith(File.separator)) {
            //在相对路径之前加root路径
            String rotpth = Msg.getInstance(ResourceLocator.class).getRoot();
            ftp.setLocalDir(rotpth + File.separator + LclDir);
        } else {
            //本身是路径,不改变
            ftp.setLocalDir(LclDir);
        }
        ftp.setUsername(UsrNam);
        if (StringUtils.isEmpty(ftp.getUsername()))
            throw new Exception("USRNAM");
        ftp.setPassword(UsrPwd);
        if (StringUtils.isEmpty(ftp.getPassword()))
            throw new Exception("USRPWD");
        // For a download the remote file is required, while LclFil is set without a check.
        ftp.setRemoteFile(ObjFil);
        if (StringUtils.isEmpty(ftp.getRemoteFile()))
            throw new Exception("OBJFIL");
        // LclFil is passed on even when empty.
        ftp.setLocalFile(LclFil);
        if (Log.isInfoEnabled())
            Log.info("HiOthOnlAtl.FtpPut.Param"
                    + ftp.toString());
        ftp.setBinaryTransfer(true);
        // Binary mode is set before get, so the download is not altered by line-ending conversion.
        ftp.get();
        return 0;
    }

    /**
     * FTP:上传
     * @param IpAdr String
     * @param UsrNam String
     * @param UsrPwd String
     * @param ObjDir String
     * @param ObjFil String
     * @param LclDir String
     * @param LclFil String
     * @param Port String
     * @return int
     * @throws Exception
     */
    @Named("FtpPut")
    public static int FtpPut(@Named("IpAdr")@Optional String IpAdr,
                             @Named("UsrNam")@Optional String UsrNam,
                             @Named("UsrPwd")@Optional String UsrPwd,
                             @Named("ObjDir")@Optional String ObjDir,
                             @Named("ObjFil")@Optional String ObjFil,
                             @Named("LclDir")@Optional String LclDir,
                             @Named("LclFil")@Optional String LclFil,
                             @Named("Port")@Optional String Port
    )throws Exception {
        // Same as the seven-argument upload, plus a port taken from Port.
        if(IpAdr==null){
            Log.error("参数配置错误");
            return -1;
        }
        TdFtp ftp = new TdFtp();
        ftp.setServer(IpAdr);
        if (StringUtils.isEmpty(ftp.getServer()))
            throw new Exception("IpAdr为null");
        ftp.setRemoteDir(ObjDir);
        if (StringUtils.isEmpty(ftp.getRemoteDir()))
            throw new Exception("ObjDir为null");
        if (StringUtils.isEmpty(LclDir))
            throw new Exception("LclDir为null");
        if (!LclDir.startsWith(File.separator)) {
            String rotpth = Msg.getInstance(ResourceLocator.class).getRoot();
            ftp.setLocalDir(rotpth + File.separator + LclDir);
        } else {
            ftp.setLocalDir(LclDir);
        }
        ftp.setUsername(UsrNam);
        if (StringUtils.isEmpty(ftp.getUsername()))
            throw new Exception("UsrNam为null");
        ftp.setPassword(UsrPwd);
        if (StringUtils.isEmpty(ftp.getPassword()))
            throw new Exception("UsrPwd为null");
        ftp.setLocalFile(LclFil);
        if (StringUtils.isEmpty(ftp.getLocalFile()))
            throw new Exception("LclFil为null");
        // NumberUtils.toInt turns a null or non-numeric Port into -1: "2121" gives 2121, while ""
        // and "abc" give -1.
        ftp.setPort(NumberUtils.toInt(Port, -1));
        ftp.setRemoteFile(ObjFil);
        ftp.setBinaryTransfer(true);
        if (Log.isInfoEnabled())
            Log.info("HiOthOnlAtl.FtpPut.Param"
                    + ftp.toString());
        // Called only after every required value has passed its check.
        ftp.put();
        return 0;

    }

    /**
     * FTP:下载
     * @param IpAdr String : IP地址:FTP服务器IP地址。为空时返回-1
     * @param UsrNam String : 用户名:登录用户名
     * @param UsrPwd String : 用户口令:登录口令
     * @param ObjDir String : 目的目录:FTP服务器文件目录
     * @param ObjFil String : 目的文件:FTP服务器文件名
     * @param LclDir String : 源目录:本地文件目录
     * @param LclFil String : 源文件:本地文件名
     * @param Port String : 端口号:端口号
     * @return
     * @throws Exception
     */
    @Named("FtpGet")
    public static int FtpGet(@Named("IpAdr")@Optional String IpAdr, @Named("UsrNam")@Optional String UsrNam,
                             @Named("UsrPwd")@Optional String UsrPwd, @Named("ObjDir")@Optional String ObjDir,
                             @Named("ObjFil")@Optional String ObjFil, @Named("LclDir")@Optional String LclDir,
                             @Named("LclFil")@Optional String LclFil, @Named("Port")@Optional String Port
    ) throws Exception {
        // Same as the seven-argument download, plus a port parsed from Port.
        if(IpAdr==null){
            Log.error("参数配置错误");
            return -1;
        }
        TdFtp ftp = new TdFtp();
        ftp.setServer(IpAdr);
        if (StringUtils.isEmpty(ftp.getServer()))
            throw new Exception("IPADR");
        ftp.setRemoteDir(ObjDir);
        if (StringUtils.isEmpty(ftp.getRemoteDir()))
            throw new Exception("OBJDIR");
        if (StringUtils.isEmpty(LclDir))
            throw new Exception("LCLDIR");
        if (!LclDir.startsWith(File.separator)) {
            //在相对路径之前加root路径
            String rotpth = Msg.getInstance(ResourceLocator.class).getRoot();
            ftp.setLocalDir(rotpth + File.separator + LclDir);
        } else {
            //本身是路径,不改变
            ftp.setLocalDir(LclDir);
        }
        // A missing or non-numeric Port gives -1, as in the upload overload.
        ftp.setPort(NumberUtils.toInt(Port, -1));
        ftp.setUsername(UsrNam);
        if (StringUtils.isEmpty(ftp.getUsername()))
            throw new Exception("USRNAM");
        ftp.setPassword(UsrPwd);
        if (StringUtils.isEmpty(ftp.getPassword()))
            throw new Exception("USRPWD");
        ftp.setRemoteFile(ObjFil);
        // Only the remote file name is required; LclFil below is passed on without a check.
        if (StringUtils.isEmpty(ftp.getRemoteFile()))
            throw new Exception("OBJFIL");
        ftp.setLocalFile(LclFil);
        if (Log.isInfoEnabled())
            Log.info("HiOthOnlAtl.FtpPut.Param"
                    + ftp.toString());
        ftp.setBinaryTransfer(true);
        // Exceptions from get propagate; 0 means the transfer returned normally.
        ftp.get();
        return 0;
    }
}
