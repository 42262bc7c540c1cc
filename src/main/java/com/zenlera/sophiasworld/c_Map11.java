package com.zenlera.sophiasworld;

/**
 * Ordered binary tree of c_Node22 nodes, keyed by the subclass's p_Compare; not balanced.
 */
abstract class c_Map11{
	c_Node22 m_root;
	public c_Map11() {
		m_root=null;
	}
	public c_Map11 m_new(){
		return this;
	}
	public abstract int p_Compare(int t_lhs,int t_rhs);
	/**
	 * Replaces the value of an existing key, else adds a leaf; true when a node was added.
	 */
	public final boolean p_Set17(int t_key,c_SpecialTile t_value){
		c_Node22 t_node=m_root;
		c_Node22 t_parent=null;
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
		t_node=(new c_Node22()).m_new(t_key,t_value,0,t_parent);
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
	public final c_Node22 p_FindNode(int t_key){
		c_Node22 t_node=m_root;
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
	public final c_SpecialTile p_Get2(int t_key){
		c_Node22 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * The node with the lowest key, or null when the map is empty.
	 */
	public final c_Node22 p_FirstNode(){
		c_Node22 t_node=m_root;
		if(t_node==null){
			return null;
		}
		while(t_node.m_left!=null){
			t_node=t_node.m_left;
		}
		return t_node;
	}
	public final c_NodeEnumerator3 p_ObjectEnumerator(){
		return (new c_NodeEnumerator3()).m_new(p_FirstNode());
	}
	/**
	 * Returns 0.
	 */
	public final int p_Remove(int t_key){
		c_Node22 t_node=p_FindNode(t_key);
		if(t_node==null){
			return 0;
		}
		p_RemoveNode(t_node);
		return 0;
	}
	/**
	 * Unlinks the node and relinks the others around it; no key or value moves between nodes, so
	 * an enumerator that already moved on to the next node stays valid.
	 */
	public final int p_RemoveNode(c_Node22 t_node){
		c_Node22 t_repl=null;
		if(t_node.m_left==null){
			t_repl=t_node.m_right;
		}else{
			if(t_node.m_right==null){
				t_repl=t_node.m_left;
			}else{
				// the in-order successor (leftmost of the right subtree) takes the node's place
				t_repl=t_node.m_right;
				while(t_repl.m_left!=null){
					t_repl=t_repl.m_left;
				}
				if(t_repl!=t_node.m_right){
					t_repl.m_parent.m_left=t_repl.m_right;
					if(t_repl.m_right!=null){
						t_repl.m_right.m_parent=t_repl.m_parent;
					}
					t_repl.m_right=t_node.m_right;
					t_repl.m_right.m_parent=t_repl;
				}
				t_repl.m_left=t_node.m_left;
				t_repl.m_left.m_parent=t_repl;
			}
		}
		if(t_repl!=null){
			t_repl.m_parent=t_node.m_parent;
		}
		if(t_node.m_parent==null){
			m_root=t_repl;
		}else{
			if(t_node==t_node.m_parent.m_left){
				t_node.m_parent.m_left=t_repl;
			}else{
				t_node.m_parent.m_right=t_repl;
			}
		}
		return 0;
	}
}
