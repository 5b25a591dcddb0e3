/*
 * Reads and writes text files under a root directory given at construction, joining root and
 * relative path with "/". I/O failures are swallowed, so callers get no error signal. Both reading
 * and writing use the platform default charset.
 */
package com.evmevel.allvideodownloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public final class FileManagerAndroid implements FileManager {

    /**
     * Rebuilds the text line by line and ends each line with "\n", so a file without a final
     * newline gains one. On any IOException, including a missing file, returns what was read so
     * far, which is an empty string if nothing was read.
     */
    private String readFileContents(File sourceFile){
        String line = "";
        StringBuilder result = new StringBuilder();

        try{
            BufferedReader br = new BufferedReader(new FileReader(sourceFile));

            while((line = br.readLine()) != null){
                result.append(line).append("\n");
            }
            br.close();
        }catch(IOException io_exception){ }
        return result.toString();
    }
    /**
     * Replaces any existing content. Closing the writer flushes its buffered text into the stream.
     * Any exception is ignored, so a failed write leaves no trace.
     */
    private void writeFileContents(File sourceFile, String content){
        try {
            FileOutputStream fos = new FileOutputStream(sourceFile);
            OutputStreamWriter writer = new OutputStreamWriter(fos);
            writer.write(content);
            writer.close();
            fos.flush();
            fos.close();

        } catch (Exception ignored) {

        }

    }

    @Override
    public void writeFile(String Path, String Data) {
        File path = new File(rootPath +"/"+ Path);
        this.writeFileContents(path, Data);
    }
    @Override
    public String readFile(String Path) {
        File path = new File(rootPath +"/"+ Path);
        return this.readFileContents(path);
    }

    private final String rootPath;
    public FileManagerAndroid( String rootPath) {
        new HashMap<>();
        new ArrayList<>();
        this.rootPath = rootPath;
    }
}
