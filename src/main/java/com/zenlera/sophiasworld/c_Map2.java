package com.zenlera.sophiasworld;

/**
 * Ordered binary tree of c_Node3 nodes, keyed by the subclass's p_Compare2; not balanced.
 * Keys comparing below a node go left, above it right, so a compare that never returns 1
 * still finds the key it stored.
 */
abstract class c_Map2{
	c_Node3 m_root;
	public c_Map2() {
		m_root=null;
	}
	public c_Map2 m_new(){
		return this;
	}
	public abstract int p_Compare2(c_Sprite t_lhs,c_Sprite t_rhs);
	/**
	 * Replaces the value of an existing key, else adds a leaf; true when a node was added.
	 */
	public final boolean p_Set2(c_Sprite t_key,c_List2 t_value){
		c_Node3 t_node=m_root;
		c_Node3 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					t_node.m_value=t_value;
					return false;
				}
			}
		}
		t_node=(new c_Node3()).m_new(t_key,t_value,0,t_parent);
		if(t_parent!=null){
			if(t_cmp>0){
				t_parent.m_right=t_node;
			}else{
				t_parent.m_left=t_node;
			}
		}else{
			m_root=t_node;
		}
		return true;
	}
	public final c_Node3 p_FindNode(c_Sprite t_key){
		c_Node3 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else{
				if(t_cmp<0){
					t_node=t_node.m_left;
				}else{
					return t_node;
				}
			}
		}
		return null;
	}
	/**
	 * Returns null when the key is absent.
	 */
	public final c_List2 p_Get3(c_Sprite t_key){
		c_Node3 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node3 p_FirstNode(){
		c_Node3 t_node=m_root;
		if(t_node==null){
			return null;
		}
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_NodeEnumerator2 p_ObjectEnumerator(){
		return (new c_NodeEnumerator2()).m_new(p_FirstNode());
	}
}
