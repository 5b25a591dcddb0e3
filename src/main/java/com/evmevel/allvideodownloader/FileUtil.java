/*
 * Static helpers for the download folder under external storage: listDownloads lists its entries,
 * and getFileSize formats a file's length using steps of 1024.
 */
package com.evmevel.allvideodownloader;

import android.os.Environment;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtil {

    public static final String downloadDir = Environment.DIRECTORY_DOWNLOADS+Deobfuscator$sources$Release.a(-561464865684596L);
    private final static DecimalFormat sizeFormat=new DecimalFormat(Deobfuscator$sources$Release.a(-561477750586484L));

    /**
     * Picks the unit by strict comparison with 1024 and 1048576. For example, 2048 goes to the
     * second branch and formats 2048 / 1024 = 2, while exactly 1024 stays in the last branch as
     * raw bytes.
     */
    private static String formatSize(double size){

        if(size>1024*1024){
            return sizeFormat.format(size/(1024*1024))+Deobfuscator$sources$Release.a(-562388283653236L);
        }
        else if(size>1024){
            return sizeFormat.format(size/1024)+Deobfuscator$sources$Release.a(-562268024568948L);
        }
        else{
            return sizeFormat.format(size)+Deobfuscator$sources$Release.a(-562285204438132L);
        }

    }
    /**
     * File.length returns 0 for a missing file instead of throwing, so that case formats as a zero
     * size. The fallback string is returned only if an exception occurs, such as for a null file.
     */
    public static String getFileSize(File file){
        try{
            return formatSize(file.length());
        }catch (Exception e){
            e.printStackTrace();
        }
        return Deobfuscator$sources$Release.a(-562383988685940L);

    }

    private static File getDownloadDir(){
        return  new File(Environment.getExternalStorageDirectory(), FileUtil.downloadDir);
    }
    /**
     * listFiles returns null when the folder is missing or is not a directory, and that becomes an
     * empty list. Entries include subfolders and come in no guaranteed order.
     */
    public static ArrayList<File> listDownloads(){
        File[] moviesList = getDownloadDir().listFiles();
        if(null == moviesList){
            return new ArrayList<>();
        }else{
            return new ArrayList<>(Arrays.asList(moviesList));
        }
    }
    public static String lastPath=null;

}
