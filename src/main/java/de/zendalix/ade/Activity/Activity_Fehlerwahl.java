/*
 * Lets the user pick an error code for an order (Auftrag) from a five-level tree read from a JSON
 * file, then returns the updated order to the caller. onCreate reads the order from the intent
 * extra "auftragObject" and uses its vehicle type to choose the bicycle or car branch of the file.
 * It then calls loadErrorTree, which builds TreeNode objects under rootNode and only afterwards
 * creates the AndroidTreeView through initTreeView. FehlerNodeView draws each row, and NodeData
 * carries a node's name, code and level. A click on a level-4 node writes its code into the order
 * and finishes with RESULT_OK.
 */
package de.zendalix.ade.Activity;

import app.constants.StatusCodes;
import app.constants.StoragePaths;
import app.model.Auftrag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import de.zendalix.ade.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Fehlerwahl extends AppCompatActivity {
    LinearLayout treeContainer;
    AndroidTreeView treeView;
    Auftrag auftrag;
    boolean isBicycle;
    /**
     * Single invisible root shared by loadErrorTree, which attaches the main groups, and
     * initTreeView, which renders it; each loadErrorTree run adds to it, and onCreate calls it
     * once.
     */
    final TreeNode rootNode = TreeNode.root();

    /**
     * Must run after the tree is complete, since the view is built from rootNode as it stands;
     * every node click is routed to onNodeSelected with that node's NodeData as value.
     */
    private void initTreeView() {
        this.treeView = new AndroidTreeView(this.getApplicationContext(), this.rootNode);
        this.treeView.setDefaultAnimation(true);
        this.treeView.setUse2dScroll(false);
        this.treeContainer.addView(this.treeView.getView());
        this.treeView.setDefaultNodeClickListener((node, value) -> {
            Activity_Fehlerwahl.this.onNodeSelected(node, value);
        });
    }

    private void loadErrorTree() {

        // The file is read from the app's Porta error directory; try-with-resources closes the
        // reader even when reading or parsing throws.
        try (InputStreamReader isr = new InputStreamReader(new FileInputStream(new File(StoragePaths.getPortaErrorDir(getApplicationContext()), "portafehler.json")))) {
            BufferedReader bufferedReader = new BufferedReader(isr);

            // Lines are joined without separators; JSON ignores line breaks between tokens, so the
            // parsed object is unchanged.
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            JSONObject fehlercodeObjekt = new JSONObject(sb.toString());

            JSONArray hauptgruppenArray;
            // Only one branch of the file is used: "fahrrad" for bicycles, "pkw" otherwise; the
            // chosen branch must hold a "Hauptgruppen" array, or a JSONException aborts the whole
            // load.
            if (isBicycle) {
                JSONObject fahrradFehlercodeObjekt = fehlercodeObjekt.getJSONObject("fahrrad");
                hauptgruppenArray = fahrradFehlercodeObjekt.getJSONArray("Hauptgruppen");
            } else {
                JSONObject pkwFehlercodeObjekt = fehlercodeObjekt.getJSONObject("pkw");
                hauptgruppenArray = pkwFehlercodeObjekt.getJSONArray("Hauptgruppen");
            }

            // The five nested loops mirror the file's levels: Hauptgruppen (type 0), untergruppen
            // (1), bauteile (2), fehlergruppen (3) and fehlertypen (4). Children are attached
            // bottom-up, and each node is added to its parent only after its own children are
            // complete.
            for (int hg = 0; hg < hauptgruppenArray.length(); hg++) {
                JSONObject currentHauptGruppe = hauptgruppenArray.getJSONObject(hg);

                JSONArray untergruppenArray = currentHauptGruppe.getJSONArray("untergruppen");

                TreeNode hauptgruppenNode = new TreeNode(new FehlerNodeView.NodeData(currentHauptGruppe.getString("name"), "", 0));
                hauptgruppenNode.setViewHolder(new FehlerNodeView(getApplicationContext(), false));

                for (int ug = 0; ug < untergruppenArray.length(); ug++) {
                    JSONObject currentUntergruppe = untergruppenArray.getJSONObject(ug);

                    JSONArray bauteileArray = currentUntergruppe.getJSONArray("bauteile");

                    TreeNode untergruppeNode = new TreeNode(new FehlerNodeView.NodeData(currentUntergruppe.getString("name"), "", 1));
                    untergruppeNode.setViewHolder(new FehlerNodeView(getApplicationContext(), false));

                    for (int b = 0; b < bauteileArray.length(); b++) {
                        JSONObject currentBauteil = bauteileArray.getJSONObject(b);

                        JSONArray fehlerGruppenArray = currentBauteil.getJSONArray("fehlergruppen");

                        TreeNode bauteilNode = new TreeNode(new FehlerNodeView.NodeData(currentBauteil.getString("name"), "", 2));
                        bauteilNode.setViewHolder(new FehlerNodeView(getApplicationContext(), false));

                        for (int f = 0; f < fehlerGruppenArray.length(); f++) {
                            JSONObject currentFehlerGruppe = fehlerGruppenArray.getJSONObject(f);

                            JSONArray fehlerTypenArray = currentFehlerGruppe.getJSONArray("fehlertypen");

                            TreeNode fehlergruppeNode = new TreeNode(new FehlerNodeView.NodeData(currentFehlerGruppe.getString("name"), "", 3));
                            fehlergruppeNode.setViewHolder(new FehlerNodeView(getApplicationContext(), false));

                            for (int ft = 0; ft < fehlerTypenArray.length(); ft++) {
                                JSONObject currentFehlerTyp = fehlerTypenArray.getJSONObject(ft);

                                // Only leaf entries carry a code; the levels above pass an empty
                                // code, so onNodeSelected relies on type 4 rather than on the
                                // code.
                                TreeNode fehlerCodeNode = new TreeNode(new FehlerNodeView.NodeData(currentFehlerTyp.getString("name"), currentFehlerTyp.getString("fehlercode"), 4));
                                fehlerCodeNode.setViewHolder(new FehlerNodeView(getApplicationContext(), false));

                                fehlergruppeNode.addChild(fehlerCodeNode);
                            }

                            bauteilNode.addChild(fehlergruppeNode);
                        }

                        untergruppeNode.addChild(bauteilNode);
                    }

                    hauptgruppenNode.addChild(untergruppeNode);
                }

                rootNode.addChild(hauptgruppenNode);
            }

            // Reached only if the whole file parsed; on IOException or JSONException the tree view
            // is never created and the container stays empty.
            initTreeView();

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast holds because every node here is built with a NodeData. Clicks on levels 0 to 3 do
     * nothing in this method; a level-4 click stores the code in the order, hands the modified
     * order back under the same extra key it arrived with, and closes the screen.
     */
    private void onNodeSelected(TreeNode node, Object value) {
        FehlerNodeView.NodeData data = (FehlerNodeView.NodeData) value;
        if (data.getType() == 4) {//fehlercode
            auftrag.setFehlercode(data.getCode());

            setResult(Activity.RESULT_OK, new Intent().putExtra("auftragObject", auftrag));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fehlerwahl);
        Intent intent = getIntent();
        // The caller must pass a serialized Auftrag under "auftragObject"; it has to be read
        // before the vehicle-type check below, which uses it.
        auftrag = (Auftrag) intent.getSerializableExtra("auftragObject");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A match with any of the three status codes marks a bicycle; String.matches requires the
        // whole vehicle type to match the code as a pattern.
        isBicycle = auftrag.getVehicleType().matches(StatusCodes.code501) || auftrag.getVehicleType().matches(StatusCodes.code502) || auftrag.getVehicleType().matches(StatusCodes.code503);

        // The container must be looked up before loadErrorTree, because initTreeView adds the tree
        // view to it.
        treeContainer = findViewById(R.id.treeviewContainer);

        loadErrorTree();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //action menu back (arrow back)
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // A menu item with id 0 expands every node; the home arrow above leaves without setting a
        // result, so the caller gets the default cancelled result.
        if (id == 0) {
            treeView.expandAll();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Row renderer for every tree level; each node gets its own instance, because the instance
     * keeps that node's title and icon views.
     */
    public static class FehlerNodeView extends TreeNode.BaseNodeViewHolder<Object> {
        TextView titleView;
        private ImageView iconView;
        /**
         * Chooses which level gets the leaf icon: level 2 when true, level 4 when false. Every
         * instance in this class is created with false.
         */
        private boolean isBicycleMode;

        public FehlerNodeView(Context context, boolean isBicycleMode) {
            super(context);
            this.isBicycleMode = isBicycleMode;
        }


        @Override
        public View createNodeView(TreeNode node, Object value) {
            return createView(node, (NodeData) value);
        }

        /**
         * Called on expand and collapse: shows the down arrow when expanded and the right arrow
         * when collapsed.
         */
        @Override
        public void toggle(boolean value) {
            iconView.setImageResource(value ? R.drawable.baseline_keyboard_arrow_down_24 : R.drawable.baseline_keyboard_arrow_right_24);
        }

        public View createView(TreeNode node, NodeData value) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.treeview_node, null, false);
            titleView = view.findViewById(R.id.titleText);
            titleView.setText(value.getName());
            iconView = view.findViewById(R.id.iconView);
            // Leaf rows get the cursor icon instead of an arrow; with isBicycleMode false that is
            // type 4, a fehlertypen entry, while types 0 to 3 start with the right arrow.
            if ((isBicycleMode && value.getType() == 2) || (!isBicycleMode && value.getType() == 4)) {
                iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.android_cursor, null));
            } else {
                iconView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.baseline_keyboard_arrow_right_24, null));
            }
            return view;
        }


        /**
         * Value object for one tree node: display name, error code (empty above the leaf level)
         * and level from 0 to 4.
         */
        public static class NodeData {
            public String name;
            public String code;
            public int type;

            public NodeData(String name, String code, int type) {
                this.name = name;
                this.code = code;
                this.type = type;
            }

            public String getCode() {
                return code;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
