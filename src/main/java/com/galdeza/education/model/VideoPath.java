/*
 * Chooses among up to four video URLs ranked L, S, H and UH, and gives each one a display label.
 * Static state holds the preferred definition: setNetDefault stores one choice per network type,
 * and changeDefaultVideo copies one of them into default_video, which callers pass to newInstance.
 * The constructor records which URLs are non-empty and keeps their definitions and labels in two
 * parallel lists in rank order. It then settles the default definition, falling back to the
 * nearest available one. The getters return a URL by definition or the default URL, or map a label
 * back to its definition.
 */
package com.galdeza.education.model;

import android.content.Context;

import com.galdeza.education.util.ConnectivityChangeReceiver;
import com.galdeza.education.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPath{
    public static Definition default_video = Definition.S;
    public static Definition default_download = Definition.H;
    private static Definition netwifi_video = Definition.S;
    private static Definition net4g_video = Definition.L;
    
    /**
     * Rank order from lowest to highest; both the fallback search and the 1-based settings in
     * setNetDefault index into this list.
     */
    private static List<Definition> definitions = Arrays.asList(Definition.L,Definition.S,Definition.H,Definition.UH);
    
    /**
     * Display labels in the same order as definitions, so index i labels definitions.get(i).
     */
    private final static String[] definition_tag = {"流畅","标清","高清","超清"};
    protected final static Map<Definition,String> tags = new HashMap<>();
    
    static{
        tags.put(Definition.L, definition_tag[0]);
        tags.put(Definition.S, definition_tag[1]);
        tags.put(Definition.H, definition_tag[2]);
        tags.put(Definition.UH, definition_tag[3]);
    }
    
    public static void setNetDefault(Context context,int netwifi_type,int net4g_type){
        // A setting of 1 to 4 picks L, S, H or UH, and 0 keeps the current choice. Any other value
        // makes get throw an IndexOutOfBoundsException; for example, 5 asks for index 4.
        if(netwifi_type!=0)netwifi_video = definitions.get(netwifi_type - 1);
        if(net4g_type!=0)net4g_video = definitions.get(net4g_type - 1);
        // Applies the new choices at once, according to the current network type.
        changeDefaultVideo(ConnectivityChangeReceiver.getNetworkType(context));
    }
    
    // 1: wifi, 2: mobile network
    public static void changeDefaultVideo(int type){
        // Any type other than 1 or 2 leaves default_video unchanged.
        switch(type){
            case 1:
                default_video = netwifi_video;
                break;
            case 2:
                default_video = net4g_video;
                break;
        }
    }
    
    private boolean hasePath = false;
    private Definition deft_definition;
    private List<Definition> definition_list = new ArrayList<>();
    private List<String> definition_tag_list = new ArrayList<>();
    private Map<Definition,String> paths;
    
    private VideoPath(Definition definition,String... path){
        for(String p:path){
            // hasePath becomes true if DateUtils.isEmpty reports at least one given URL as
            // non-empty. If none is, paths stays null and no default definition is chosen.
            hasePath |= !DateUtils.isEmpty(p);
        }
        if(hasePath){
            // All four entries are stored as passed, empty ones included, and only the lists below
            // are limited to non-empty URLs. newInstance always supplies exactly the four indexes
            // read here.
            paths = new HashMap<>();
            paths.put(Definition.L, path[0]);
            paths.put(Definition.S, path[1]);
            paths.put(Definition.H, path[2]);
            paths.put(Definition.UH, path[3]);
            // Checking in rank order keeps definition_list and definition_tag_list parallel and
            // ascending; for example, URLs only for S and UH give [S, UH] and their two labels.
            if(!DateUtils.isEmpty(path[0])){
                definition_list.add(Definition.L);
                definition_tag_list.add(definition_tag[0]);
            }
            if(!DateUtils.isEmpty(path[1])){
                definition_list.add(Definition.S);
                definition_tag_list.add(definition_tag[1]);
            }
            if(!DateUtils.isEmpty(path[2])){
                definition_list.add(Definition.H);
                definition_tag_list.add(definition_tag[2]);
            }
            if(!DateUtils.isEmpty(path[3])){
                definition_list.add(Definition.UH);
                definition_tag_list.add(definition_tag[3]);
            }
            if(definition_list.indexOf(definition) == -1){
                // search the nearest available definition, lower ones first
                int pos = definitions.indexOf(definition);
                // Worked examples: asking for S with only H present probes L, finds it absent,
                // wraps to index 2 and picks H. Asking for H with only L present probes S and then
                // L, and picks L. The loop makes at most three probes, one for each other
                // definition.
                for(int i = pos - 1, j = pos, n = 0; n < definitions.size() - 1; n++){
                    // Once the downward walk passes index 0, the search jumps to the slot just
                    // above the requested one and then climbs.
                    if(i<0)i = j + 1;
                    Definition d = definitions.get(i);
                    if(definition_list.indexOf(d) == -1){
                        if(i < j){
                            i--;
                        }else{
                            i++;
                        }
                        if(i<0)i = j + 1;
                        continue;
                    }else{
                        deft_definition = d;
                        break;
                    }
                }
            }else{
                deft_definition = definition;
            }
        }
    }
    
    public static VideoPath newInstance(String l_path,String path,String sd_path,String hd_path,Definition definition){
        return new VideoPath(definition,l_path,path,sd_path,hd_path);
    }
    
    public boolean hasPath(){
        return hasePath;
    }
    
    public String getPath(Definition definition){
        // Returns the empty string only when no URL was non-empty. Otherwise it returns the value
        // as passed in, which may itself be empty for an unavailable definition.
        return paths == null ? "" : paths.get(definition);
    }
    
    public String getDefaultPath(){
        // Looks up the URL for the definition the constructor chose, which is either the requested
        // one or its nearest available substitute.
        return paths == null ? "" : paths.get(deft_definition);
    }

    public Definition getDefaultDefinition(){
        return deft_definition;
    }
    
    public Definition getDefinition(String tag){
        // The index of the label in definition_tag_list selects the definition at the same index
        // in the parallel definition_list. A label not in getTagList gives index -1, which makes
        // get throw.
        return (definition_list == null || definition_list.size()==0) ? null : definition_list.get(definition_tag_list.indexOf(tag));
    }
    
    public List<String> getTagList(){
        // Returns the live list, not a copy, so a caller that changes it alters this instance.
        return definition_tag_list;
    }
    
    public static String getTag(Definition definition){
        return tags.get(definition);
    } 
    
    /**
     * Taking a VideoPath overloads Object.equals instead of overriding it, so equals(Object) calls
     * and hash-based collections do not use it. It compares each of the four stored URLs with the
     * other instance's and requires all to match. It reads paths directly, so it expects this
     * instance to have a path.
     */
    public boolean equals(VideoPath path){
        boolean b = true;
        for(Definition def:definitions){
            b &= paths.get(def).equals(path.getPath(def));
        }
        return b;
    }
    
    /**
     * Declaration order matches the definitions list, from lowest to highest.
     */
    public static enum Definition{
        L,S,H,UH
    }
}
