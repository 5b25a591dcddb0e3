/*
 * Contract for reading and writing a file's text by path.
 */
package com.evmevel.allvideodownloader;

public interface FileManager {
    public String readFile(String Path);

    public void writeFile(String Path, String Data);
}
