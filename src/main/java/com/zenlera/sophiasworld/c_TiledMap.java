/*
 * Loads a Tiled map stored as JSON and holds its size, layers, tilesets and properties. p_Load
 * parses the file only once, through a decoder cache shared by all instances. For each top-level
 * JSON object it fills the map's dimensions and passes that object's parts to p_LoadLayers,
 * p_SetOrientation, p_LoadProperties and p_LoadTilesets. Layers and tilesets are kept by name, and
 * a tile id is matched to its tileset by range of global ids. p_Update2 and p_Render3 act on one
 * named layer, or on every layer when given an empty name.
 */
package com.zenlera.sophiasworld;

class c_TiledMap{
    /**
     * Decoders keyed by file name; being static, every map instance that loads the same file
     * reuses the parsed JSON rather than reading and parsing it again.
     */
    static c_StringMap7 m_jsonDecoderCache=new c_StringMap7().m_new();
    c_StringMap5 m_layers;
    c_StringMap6 m_tilesets;
    c_StringMap4 m_properties;
    int m_version;
    int m_orientation;
    int m_width;
    int m_height;
    int m_tileWidth;
    int m_tileHeight;
    /**
     * Starts with empty maps, version 1 and orientation 0, the code p_SetOrientation uses for
     * "orthogonal".
     */
    public c_TiledMap m_new(){
        this.m_layers=(new c_StringMap5()).m_new();
        this.m_tilesets=(new c_StringMap6()).m_new();
        this.m_properties=(new c_StringMap4()).m_new();
        this.m_version=1;
        this.m_orientation=0;
        return this;
    }
    /**
     * Builds one c_MapLayer per JSON object in the array, owned by this map, and stores it under
     * its name. Entries that are not objects are skipped, and a null array loads nothing. Always
     * returns 0.
     */
    public int p_LoadLayers(c_jsonarray t_layers){
        if(t_layers!=null){
            c_Enumerator5 t_=t_layers.m_values.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_jsonvalue t_value=t_.p_NextObject();
                c_jsonobject t_object=((t_value instanceof c_jsonobject)?(c_jsonobject)t_value:null);
                if(t_object!=null){
                    c_MapLayer t_layer=(new c_MapLayer()).m_new(this);
                    t_layer.m_width=t_object.p_getnumbervalue("width");
                    t_layer.m_height=t_object.p_getnumbervalue("height");
                    t_layer.m_opacity=t_object.p_getnumbervalue("opacity");
                    t_layer.m_name=t_object.p_getstringvalue("name");
                    t_layer.m_visible=t_object.p_getliteralvalue("visible")!=0;
                    t_layer.m_x=t_object.p_getnumbervalue("x");
                    t_layer.m_y=t_object.p_getnumbervalue("y");
                    c_jsonarray t_data=t_object.p_getarrayvalue("data");
                    // Tile data is a flat row-major list, and the running index is split into
                    // column and row by the layer width: with width 10, the entry at index 23 goes
                    // to x 3, y 2. Non-number entries are skipped and do not advance the index.
                    if(t_data!=null){
                        t_layer.m_data=c_ArrayUtil2D.m_CreateArray(t_layer.m_width,t_layer.m_height);
                        int t_index=0;
                        c_Enumerator5 t_2=t_data.m_values.p_ObjectEnumerator();
                        while(t_2.p_HasNext()){
                            c_jsonvalue t_value2=t_2.p_NextObject();
                            c_jsonnumbervalue t_number=((t_value2 instanceof c_jsonnumbervalue)?(c_jsonnumbervalue)t_value2:null);
                            if(t_number!=null){
                                int t_y=t_index/t_layer.m_width;
                                int t_x=t_index%t_layer.m_width;
                                t_layer.p_SetTile(t_x,t_y,t_number.m_number);
                                t_index=t_index+1;
                            }
                        }
                    }
                    // Layer properties are copied as the text of each value, keyed by property
                    // name.
                    c_jsonobject t_properties=t_object.p_getobjectvalue("properties");
                    if(t_properties!=null){
                        c_Enumerator6 t_3=t_properties.m_pairs.p_ObjectEnumerator();
                        while(t_3.p_HasNext()){
                            c_jsonpair t_pair=t_3.p_NextObject();
                            c_jsonvalue t_value3=t_pair.m_value;
                            c_jsonstringvalue t_stringvalue=((t_value3 instanceof c_jsonstringvalue)?(c_jsonstringvalue)t_value3:null);
                            t_layer.m_properties.p_Set5(t_pair.m_name,t_stringvalue.m_txt);
                        }
                    }
                    this.m_layers.p_Set12(t_layer.m_name,t_layer);
                }
            }
        }
        return 0;
    }
    /**
     * "orthogonal" gives 0 and "isometric" gives 1; any other string leaves the current
     * orientation unchanged.
     */
    public void p_SetOrientation(String t_val){
        String t_=t_val;
        if(t_.compareTo("orthogonal")==0){
            this.m_orientation=0;
        }else{
            if(t_.compareTo("isometric")==0){
                this.m_orientation=1;
            }
        }
    }
    /**
     * A null object leaves m_properties untouched; otherwise each pair's text is stored under its
     * name.
     */
    public void p_LoadProperties(c_jsonobject t_props){
        if(t_props==null){
            return;
        }
        c_Enumerator6 t_=t_props.m_pairs.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_jsonpair t_pair=t_.p_NextObject();
            c_jsonvalue t_value=t_pair.m_value;
            c_jsonstringvalue t_stringvalue=((t_value instanceof c_jsonstringvalue)?(c_jsonstringvalue)t_value:null);
            this.m_properties.p_Set5(t_pair.m_name,t_stringvalue.m_txt);
        }
    }
    public void p_LoadTilesets(c_jsonarray t_tilesets){
        if(t_tilesets!=null){
            c_Enumerator5 t_=t_tilesets.m_values.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_jsonvalue t_value=t_.p_NextObject();
                c_jsonobject t_object=((t_value instanceof c_jsonobject)?(c_jsonobject)t_value:null);
                if(t_object!=null){
                    c_Tileset t_tileset=(new c_Tileset()).m_new();
                    t_tileset.m_firstGID=t_object.p_getnumbervalue("firstgid");
                    t_tileset.m_name=t_object.p_getstringvalue("name");
                    t_tileset.m_tileWidth=t_object.p_getnumbervalue("tilewidth");
                    t_tileset.m_tileHeight=t_object.p_getnumbervalue("tileheight");
                    // The tile width and height must be read before p_LoadImage, because it checks
                    // them and divides the image size by them to count tiles.
                    t_tileset.p_LoadImage(t_object.p_getstringvalue("image"));
                    c_jsonobject t_props=t_object.p_getobjectvalue("properties");
                    if(t_props!=null){
                        c_Enumerator6 t_2=t_props.m_pairs.p_ObjectEnumerator();
                        while(t_2.p_HasNext()){
                            c_jsonpair t_prop=t_2.p_NextObject();
                            c_jsonvalue t_value2=t_prop.m_value;
                            c_jsonstringvalue t_stringvalue=((t_value2 instanceof c_jsonstringvalue)?(c_jsonstringvalue)t_value2:null);
                            t_tileset.m_properties.p_Set5(t_prop.m_name,t_stringvalue.m_txt);
                        }
                    }
                    // The tileproperties keys are local tile indices written as strings. Each key
                    // is trimmed and turned into an int with Integer.parseInt, and each tile gets
                    // a fresh property map. A key that is not a whole number throws
                    // NumberFormatException.
                    c_jsonobject t_tileprops=t_object.p_getobjectvalue("tileproperties");
                    if(t_tileprops!=null){
                        c_Enumerator6 t_3=t_tileprops.m_pairs.p_ObjectEnumerator();
                        while(t_3.p_HasNext()){
                            c_jsonpair t_prop2=t_3.p_NextObject();
                            c_StringMap4 t_tilepropmap=(new c_StringMap4()).m_new();
                            c_jsonobject t_tilePropObject=((t_prop2.m_value instanceof c_jsonobject)?(c_jsonobject)t_prop2.m_value:null);
                            if(t_tilePropObject!=null){
                                c_Enumerator6 t_4=t_tilePropObject.m_pairs.p_ObjectEnumerator();
                                while(t_4.p_HasNext()){
                                    c_jsonpair t_tileProp=t_4.p_NextObject();
                                    c_jsonvalue t_value3=t_tileProp.m_value;
                                    c_jsonstringvalue t_stringvalue2=((t_value3 instanceof c_jsonstringvalue)?(c_jsonstringvalue)t_value3:null);
                                    t_tilepropmap.p_Set5(t_tileProp.m_name,t_stringvalue2.m_txt);
                                }
                            }
                            t_tileset.m_tileProperties.p_Set16(Integer.parseInt(t_prop2.m_name.trim()),t_tilepropmap);
                        }
                    }
                    this.m_tilesets.p_Set13(t_tileset.m_name,t_tileset);
                }
            }
        }
    }
    /**
     * A file is parsed only on the first request for that name. Each top-level object then
     * overwrites the size and version fields and adds its layers and tilesets to the maps.
     */
    public void p_Load(String t_filename){
        c_jsondecoder t_decoder=m_jsonDecoderCache.p_Get(t_filename);
        if(t_decoder==null){
            t_decoder=(new c_jsondecoder()).m_new(bb_app.g_LoadString(t_filename));
            t_decoder.p_parse();
            m_jsonDecoderCache.p_Set14(t_filename,t_decoder);
        }
        c_Enumerator5 t_=t_decoder.m_things.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_jsonvalue t_v=t_.p_NextObject();
            c_jsonobject t_jobject=((t_v instanceof c_jsonobject)?(c_jsonobject)t_v:null);
            if(t_jobject!=null){
                this.m_width=t_jobject.p_getnumbervalue("width");
                this.m_height=t_jobject.p_getnumbervalue("height");
                this.m_tileWidth=t_jobject.p_getnumbervalue("tilewidth");
                this.m_tileHeight=t_jobject.p_getnumbervalue("tileheight");
                this.m_version=t_jobject.p_getnumbervalue("version");
                p_LoadLayers(t_jobject.p_getarrayvalue("layers"));
                p_SetOrientation(t_jobject.p_getstringvalue("orientation"));
                p_LoadProperties(t_jobject.p_getobjectvalue("properties"));
                p_LoadTilesets(t_jobject.p_getarrayvalue("tilesets"));
            }
        }
    }
    /**
     * Tiles across times tile width: for example, 100 tiles of 16 pixels gives 1600.
     */
    public int p_GetWidthInPixel(){
        return this.m_width*this.m_tileWidth;
    }
    public int p_GetHeightInPixel(){
        return this.m_height*this.m_tileHeight;
    }
    /**
     * Passes the same offset to every layer.
     */
    public int p_SetOffset(float t_tx,float t_ty){
        c_ValueEnumerator t_=this.m_layers.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_MapLayer t_layer=t_.p_NextObject();
            t_layer.p_SetOffset(t_tx,t_ty);
        }
        return 0;
    }
    public c_MapLayer p_GetLayer(String t_name){
        return this.m_layers.p_Get(t_name);
    }
    /**
     * Looks up the layer named by the number's decimal form, so 3 becomes "3", and offsets only
     * that layer. An unknown name is ignored.
     */
    public int p_SetOffset2(int t_name,float t_tx,float t_ty){
        c_MapLayer t_layer=p_GetLayer(String.valueOf(t_name));
        if(t_layer!=null){
            t_layer.p_SetOffset(t_tx,t_ty);
        }
        return 0;
    }
    /**
     * Returns the first tileset, in the map's value order, whose range from m_firstGID to
     * p_GetLastGID holds the id. For example, if the sets start at 1 and 65 and the first holds 64
     * tiles, id 65 falls in the second. If no set matches, it raises an error and then returns
     * null.
     */
    public c_Tileset p_GetTilesetForTileId(int t_tileid){
        c_ValueEnumerator2 t_=this.m_tilesets.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Tileset t_tileset=t_.p_NextObject();
            if(t_tileid>=t_tileset.m_firstGID && t_tileid<=t_tileset.p_GetLastGID()){
                return t_tileset;
            }
        }
        bb_std_lang.error("Tile "+String.valueOf(t_tileid)+" not found in tilesets!");
        return null;
    }
    /**
     * An empty name updates the special tiles of every layer. Otherwise only the named layer is
     * updated, and a message is printed when it is absent.
     */
    public void p_Update2(String t_layerName){
        if(t_layerName.compareTo("")==0){
            c_ValueEnumerator t_=this.m_layers.p_Values().p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_MapLayer t_layerX=t_.p_NextObject();
                t_layerX.p_UpdateSpecialTiles();
            }
        }else{
            c_MapLayer t_layer=p_GetLayer(t_layerName);
            if(t_layer!=null){
                t_layer.p_UpdateSpecialTiles();
            }else{
                bb_std_lang.print("Layer "+t_layerName+"not found");
            }
        }
    }
    /**
     * Uses the same choice as p_Update2: an empty name renders every layer in value order,
     * otherwise only the named one is rendered.
     */
    public void p_Render3(String t_name){
        if(t_name.compareTo("")==0){
            c_ValueEnumerator t_=this.m_layers.p_Values().p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_MapLayer t_layer=t_.p_NextObject();
                t_layer.p_Render();
            }
        }else{
            c_MapLayer t_layer2=p_GetLayer(t_name);
            if(t_layer2!=null){
                t_layer2.p_Render();
            }else{
                bb_std_lang.print("Layer "+t_name+"not found");
            }
        }
    }
}
