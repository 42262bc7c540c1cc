/*
 * Checks the rules play rests on without running a level: the JSON decoder, the tiled map loader
 * on the shipped map/level1.json, and the collision layer. Decoded lists are read through their
 * enumerators, and values copies them into an ArrayList so the assertions can index them.
 */
package com.zenlera.sophiasworld;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the levels rest on: JSON decoding, the shipped tiled map, and the collision layer.
 */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest{
	static ArrayList<c_jsonvalue> values(c_List8 t_list){
		ArrayList<c_jsonvalue> t_values=new ArrayList<>();
		c_Enumerator5 t_e=t_list.p_ObjectEnumerator();
		while(t_e.p_HasNext()) t_values.add(t_e.p_NextObject());
		return t_values;
	}
	@Test
	public void decodesValuesNestingAndNullsAnUnterminatedObject(){
		// Three top-level things are decoded: a full object, the array [5], and an object missing
		// its closing brace, which decodes to null.
		c_jsondecoder t_decoder=new c_jsondecoder().m_new("{\"neg\":-12, \"frac\":-3.75, \"exp\":2e+3, \"expm\":25E-1,"
			+" \"s\":\"a\\\"b\\\\c\\/d\\n\\u004Ae\", \"t\":true, \"f\":false,"
			+" \"arr\":[1,[2,\"x\"],{\"k\":7}], \"o\":{\"in\":{\"deep\":9}}}\n[5] {\"bad\":1");
		t_decoder.p_parse();
		ArrayList<c_jsonvalue> t_things=values(t_decoder.m_things);
		assertEquals(3,t_things.size());
		c_jsonobject t_o=(c_jsonobject)t_things.get(0);
		// Numbers read back as ints, with fractions dropped toward zero: -3.75 gives -3, 2e+3
		// gives 2000 and 25E-1 gives 2.
		assertEquals(-12,t_o.p_getnumbervalue("neg"));
		assertEquals(-3,t_o.p_getnumbervalue("frac"));
		assertEquals(2000,t_o.p_getnumbervalue("exp"));
		assertEquals(2,t_o.p_getnumbervalue("expm"));
		assertEquals("a\"b\\c/d\nJe",t_o.p_getstringvalue("s"));
		// true reads as literal 1 and false as 0; null reads as -1 further below.
		assertEquals(1,t_o.p_getliteralvalue("t"));
		assertEquals(0,((c_jsonliteralvalue)t_o.p_getvalue("f")).m_value);
		ArrayList<c_jsonvalue> t_arr=values(t_o.p_getarrayvalue("arr").m_values);
		assertEquals(1,((c_jsonnumbervalue)t_arr.get(0)).m_number);
		ArrayList<c_jsonvalue> t_inner=values(((c_jsonarray)t_arr.get(1)).m_values);
		assertEquals(2,((c_jsonnumbervalue)t_inner.get(0)).m_number);
		assertEquals("x",((c_jsonstringvalue)t_inner.get(1)).m_txt);
		assertEquals(7,((c_jsonobject)t_arr.get(2)).p_getnumbervalue("k"));
		assertEquals(9,t_o.p_getobjectvalue("o").p_getobjectvalue("in").p_getnumbervalue("deep"));
		assertEquals(5,((c_jsonnumbervalue)values(((c_jsonarray)t_things.get(1)).m_values).get(0)).m_number);
		assertNull(t_things.get(2));
		// null inside an array is consumed whole, so the 1 after it is still read.
		c_jsondecoder t_nulls=new c_jsondecoder().m_new("[null, 1]");
		t_nulls.p_parse();
		c_jsonarray t_array=(c_jsonarray)values(t_nulls.m_things).get(0);
		assertNotNull("null is read whole",t_array);
		ArrayList<c_jsonvalue> t_afterNull=values(t_array.m_values);
		assertEquals(-1,((c_jsonliteralvalue)t_afterNull.get(0)).m_value);
		assertEquals(1,((c_jsonnumbervalue)t_afterNull.get(1)).m_number);
	}
	static c_TiledMap loadShippedMap(){
		new GameDriver().start();
		c_TiledMap t_map=new c_TiledMap().m_new();
		t_map.p_Load("map/level1.json");
		return t_map;
	}
	@Test
	public void loadsLayersAndTileProperties(){
		c_TiledMap t_map=loadShippedMap();
		// The map has 25 layers named 1 to 25, each 32 by 16 tiles; a layer named 26 reads as
		// null.
		for(int t_i=1;t_i<=25;t_i++){
			c_MapLayer t_layer=t_map.p_GetLayer(String.valueOf(t_i));
			assertEquals(32,t_layer.m_width);
			assertEquals(16,t_layer.m_height);
		}
		assertNull(t_map.p_GetLayer("26"));
		c_MapLayer t_first=t_map.p_GetLayer("1");
		assertEquals(1,t_first.p_GetTile(0,10));
		assertEquals(11,t_first.p_GetTile(24,9));
		// Tile 40 falls inside a tileset whose properties are read per tile id; a property a tile
		// lacks reads as the empty string.
		c_Tileset t_tiles=t_map.p_GetTilesetForTileId(40);
		assertEquals("1",t_tiles.p_GetProperty(1,"block"));
		assertEquals("1",t_tiles.p_GetProperty(3,"ground"));
		assertEquals("",t_tiles.p_GetProperty(3,"block"));
	}
	@Test
	public void loadsAMapAndTilesetWithoutProperties(){
		new GameDriver().start();
		// p_Load takes the decoder cached under its path in the static m_jsonDecoderCache, so this
		// map, whose tileset has no properties, needs no file.
		c_jsondecoder t_decoder=new c_jsondecoder().m_new("{\"width\":1,\"height\":1,\"tilewidth\":70,\"tileheight\":70,\"layers\":[],"
			+"\"tilesets\":[{\"firstgid\":1,\"name\":\"tiles\",\"image\":\"../gfx/tiles.png\",\"tilewidth\":70,\"tileheight\":70}]}");
		t_decoder.p_parse();
		c_TiledMap.m_jsonDecoderCache.p_Set14("map/bare.json",t_decoder);
		c_TiledMap t_map=new c_TiledMap().m_new();
		t_map.p_Load("map/bare.json");
		assertEquals(70,t_map.p_GetTilesetForTileId(1).m_tileWidth);
	}
	@Test
	public void tileIdOutsideEveryTilesetStops(){
		c_TiledMap t_map=loadShippedMap();
		// Tile 41 lies past every tileset of the shipped map, so the lookup throws rather than
		// returning null.
		assertThrows(RuntimeException.class,()->t_map.p_GetTilesetForTileId(41));
	}
	@Test
	public void collisionTakesFirstOverlapWithoutEdgesOrEmptyBoxes(){
		// Boxes are x, y, width, height and an object; a box with zero or negative width never
		// matches.
		c_CollisionLayer t_layer=new c_CollisionLayer().m_new();
		t_layer.p_AddBox(0,0,10,10,"a");
		t_layer.p_AddBox(5,5,10,10,"b");
		t_layer.p_AddBox(0,0,0,10,"zero");
		t_layer.p_AddBox(0,0,-5,10,"negative");
		// The first added box wins an overlap: 6,6 lies in both a and b and gives a.
		assertEquals("a",t_layer.p_IntersectRect(6,6,2,2).m_object);
		assertEquals("b",t_layer.p_IntersectRect(12,12,2,2).m_object);
		// A rectangle that only shares an edge does not count: x=-5 with width 5 ends at 0, where
		// a begins.
		for(int[] t_touching:new int[][]{{-5,0,5,5},{0,-5,5,5},{15,10,5,5},{10,15,5,5}}){
			assertNull(t_layer.p_IntersectRect(t_touching[0],t_touching[1],t_touching[2],t_touching[3]));
		}
		// Only a and b are found by the all-overlaps query.
		assertEquals(2,t_layer.p_IntersectAllRects(-100,-100,200,200).p_Count());
	}
	@Test
	public void collisionGrowsPastHundredBoxesAndResets(){
		c_CollisionLayer t_layer=new c_CollisionLayer().m_new();
		// Adds 150 boxes 10 apart and 5 wide, well past 100. The box at x=1400 holds 140, the
		// 141st added, and all 150 are found; p_Reset then empties the layer.
		for(int t_i=0;t_i<150;t_i++){
			t_layer.p_AddBox(t_i*10,0,5,5,t_i);
		}
		assertEquals(140,t_layer.p_IntersectRect(1401,1,2,2).m_object);
		assertEquals(150,t_layer.p_IntersectAllRects(0,0,1500,5).p_Count());
		t_layer.p_Reset();
		assertNull(t_layer.p_IntersectRect(1,1,2,2));
		assertEquals(0,t_layer.p_IntersectAllRects(0,0,1500,5).p_Count());
	}
}
