package com.zenlera.sophiasworld;

/**
 * Ordered binary tree of c_Node2 nodes, keyed by the subclass's p_Compare; not balanced.
 */
abstract class c_Map{
	c_Node2 m_root;
	public c_Map() {
		m_root=null;
	}
	public c_Map m_new(){
		return this;
	}
	public abstract int p_Compare(String t_lhs,String t_rhs);
	/**
	 * Replaces the value of an existing key, else adds a leaf; true when a node was added.
	 */
	public final boolean p_Set(String t_key,c_Scene t_value){
		c_Node2 t_node=m_root;
		c_Node2 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare(t_key,t_node.m_key);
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
		t_node=(new c_Node2()).m_new(t_key,t_value,0,t_parent);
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
	public final c_Node2 p_FindNode(String t_key){
		c_Node2 t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_Compare(t_key,t_node.m_key);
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
	public final c_Scene p_Get(String t_key){
		c_Node2 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	public final boolean p_IsEmpty(){
		return m_root==null;
	}
}
