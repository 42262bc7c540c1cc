/*
 * One tileset of a Tiled map, holding its first global id, tile size, set and per-tile properties,
 * and its image cut into equal tile frames.
 */
package com.zenlera.sophiasworld;

class c_Tileset{
    c_StringMap4 m_properties;
    c_IntMap4 m_tileProperties;
    int m_firstGID;
    String m_name="";
    int m_tileWidth;
    int m_tileHeight;
    String m_directory="map/";
    int m_tilesCount;
    c_Image m_tiles;
    public c_Tileset m_new(){
        this.m_properties=(new c_StringMap4()).m_new();
        this.m_tileProperties=(new c_IntMap4()).m_new();
        return this;
    }
    public void p_LoadImage(String t_filename){
        if(this.m_tileWidth<=0){
            bb_std_lang.error("Invalid Tile Width");
        }
        if(this.m_tileHeight<=0){
            bb_std_lang.error("Invalid Tile Height");
        }
        // Names are relative to the map folder, so "../gfx/tiles.png" becomes
        // "map/../gfx/tiles.png" and then "gfx/tiles.png".
        t_filename=this.m_directory+t_filename;
        t_filename=bb_std_lang.replace(t_filename,"map/../","");
        c_Image t_img=bb_graphics.g_LoadImage(t_filename,1,c_Image.m_DefaultFlags);
        if(t_img==null){
            bb_std_lang.error("Image "+t_filename+" not found! ("+String.valueOf(this.m_tileWidth)+"/"+String.valueOf(this.m_tileHeight)+")");
        }
        // Integer division drops partial edge tiles: a 256 by 128 image with 32 by 32 tiles holds
        // 8 times 4, which is 32 tiles.
        this.m_tilesCount=(t_img.p_Width()/this.m_tileWidth)*(t_img.p_Height()/this.m_tileHeight);
        this.m_tiles=bb_graphics.g_LoadImage2(t_filename,this.m_tileWidth,this.m_tileHeight,this.m_tilesCount,c_Image.m_DefaultFlags);
    }
    public int p_GetLastGID(){
        return this.m_firstGID+this.m_tilesCount-1;
    }
    /**
     * Subtracts m_firstGID to turn a global id into a local index, and returns "" when the tile
     * has no properties or the value is empty.
     */
    public String p_GetProperty(int t_tileid,String t_key){
        c_StringMap4 t_props=this.m_tileProperties.p_Get2(t_tileid-this.m_firstGID);
        if(t_props!=null){
            String t_value=t_props.p_Get(t_key);
            if(t_value.length()!=0){
                return t_value;
            }
        }
        return "";
    }
}
