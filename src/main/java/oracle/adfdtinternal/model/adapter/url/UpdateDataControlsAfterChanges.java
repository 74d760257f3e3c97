/*
 * Runnable that refreshes the structure definition of the given data control definition through a
 * MetaDef, first turning off compiling the project on create.
 */
package oracle.adfdtinternal.model.adapter.url;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.MetaDef;

/*
  Refresh the data control structure definition after changes.
*/
class UpdateDataControlsAfterChanges implements Runnable {
    private AbstractDefinition mDef;

    public UpdateDataControlsAfterChanges(AbstractDefinition def) {
        mDef = def;
    }
    
    public void run() {
      MetaDef metaDef = new MetaDef("jdev");
      mDef.setCompileProjectOnCreate(false);
      metaDef.refreshStructureDefinition(mDef);
    }
}
